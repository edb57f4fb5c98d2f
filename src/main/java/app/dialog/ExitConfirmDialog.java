/*
 * An exit confirmation on the shared confirm layout. The left button only dismisses, through
 * DismissAndLogAction.DISMISS. The right button wraps the caller's listener in
 * PermissionResultHandler, which forwards the dialog to it, so the listener runs only on a
 * right-button tap.
 */
package app.dialog;

import android.content.Context;

import com.pelrevio.cam.dr.R;
import com.pelrevio.cam.dr.databinding.DialogConfirmBinding;

public final class ExitConfirmDialog extends BaseConfirmDialog {
    public final BaseConfirmDialog.ConfirmListener listener;
    public static final int DEFAULT_FLAG4 = 0;

    public ExitConfirmDialog(Context ctx, BaseConfirmDialog.ConfirmListener listener) {
        super(ctx);
        this.listener = listener;
    }

    @Override
    public final void setupView(DialogConfirmBinding binding) {
        binding.messageText.setText(R.string.dialog_exit_text);
        super.setLeftButton(R.string.dialog_exit_left, DismissAndLogAction.DISMISS);
        super.setRightButton(R.string.dialog_exit_right, new PermissionResultHandler(this.listener));
    }
}
