/*
 * A two-button close confirmation. The right button calls firstListener through a SplashCallback
 * of kind 1, and the left button calls secondListener through a DelegatingConfirmListener of kind
 * 1. The right button shows the dialog_close_left text and the left button shows
 * dialog_close_right.
 */
package app.dialog;

import android.content.Context;

import app.ads2.SplashCallback;

import com.pelrevio.cam.dr.R;
import com.pelrevio.cam.dr.databinding.DialogConfirmBinding;

public final class TwoButtonConfirmDialog extends BaseConfirmDialog {
    public final BaseConfirmDialog.ConfirmListener firstListener;
    public final BaseConfirmDialog.ConfirmListener secondListener;
    public static final int DEFAULT_FLAG5 = 0;

    public TwoButtonConfirmDialog(Context ctx, BaseConfirmDialog.ConfirmListener firstListener, BaseConfirmDialog.ConfirmListener secondListener) {
        super(ctx);
        this.firstListener = firstListener;
        this.secondListener = secondListener;
    }

    @Override
    public final void setupView(DialogConfirmBinding binding) {
        binding.messageText.setText(R.string.dialog_close_text);
        super.setRightButton(R.string.dialog_close_left, new SplashCallback(this.firstListener, 1));
        // Kind 1 takes the default branch of DelegatingConfirmListener, which forwards to
        // secondListener.
        super.setLeftButton(R.string.dialog_close_right, new DelegatingConfirmListener(this.secondListener, 1));
    }
}
