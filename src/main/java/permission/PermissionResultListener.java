/*
 * Confirm listener built with an editor presenter and one pending item. Confirming only dismisses
 * the dialog, and neither the presenter nor the item is read in onConfirm.
 */
package permission;

import app.dialog.BaseConfirmDialog;
import editing.EditorPresenter;

public final class PermissionResultListener implements BaseConfirmDialog.ConfirmListener {
    public final EditorPresenter presenter;
    public final EditorPresenter.PendingItem item;

    public PermissionResultListener(EditorPresenter presenter, EditorPresenter.PendingItem item) {
        this.presenter = presenter;
        this.item = item;
    }

    @Override
    public void onConfirm(BaseConfirmDialog dialog) {
        dialog.dismiss();
    }
}
