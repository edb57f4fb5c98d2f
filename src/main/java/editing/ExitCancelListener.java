/*
 * Confirm listener for a dialog that only dismisses the dialog when it is confirmed. It keeps the
 * editor presenter it was built with, but onConfirm does not read it.
 */
package editing;

import app.dialog.BaseConfirmDialog;

public final class ExitCancelListener implements BaseConfirmDialog.ConfirmListener {
    public final EditorPresenter presenter;

    public ExitCancelListener(EditorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onConfirm(BaseConfirmDialog dialog) {
        dialog.dismiss();
    }
}
