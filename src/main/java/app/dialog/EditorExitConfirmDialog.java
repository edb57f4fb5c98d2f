/*
 * An exit confirm dialog on the shared confirm layout with close-ad texts. The left button gets a
 * shared listener, and the right button forwards to the listener passed in, through a
 * DelegatingConfirmListener of kind 0.
 */
package app.dialog;

import android.content.Context;

import com.pelrevio.cam.dr.R;
import com.pelrevio.cam.dr.databinding.DialogConfirmBinding;

public final class EditorExitConfirmDialog extends BaseConfirmDialog {
    public final BaseConfirmDialog.ConfirmListener listener;
    public static final int DEFAULT_FLAG3 = 0;
    public static int mode;

    public EditorExitConfirmDialog(Context ctx, BaseConfirmDialog.ConfirmListener listener) {
        super(ctx);
        this.listener = listener;
    }

    @Override
    public final void setupView(DialogConfirmBinding binding) {
        binding.messageText.setText(R.string.dialog_close_ad_text);
        super.setLeftButton(R.string.dialog_close_left, android.support.v4.media.d_2.a);
        // listener is assigned in the constructor, before onCreate calls setupView, so it is set
        // when wrapped here.
        super.setRightButton(R.string.dialog_close_ad, new DelegatingConfirmListener(this.listener, 0));
    }
}
