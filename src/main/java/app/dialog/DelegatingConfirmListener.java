/*
 * Forwards a confirm to a wrapped listener. kind picks a branch, and each branch passes the dialog
 * straight to delegate. The editor exit dialog uses kind 0 and the two-button dialog uses kind 1.
 */
package app.dialog;

public final class DelegatingConfirmListener implements BaseConfirmDialog.ConfirmListener {
    public final BaseConfirmDialog.ConfirmListener delegate;
    public final int kind;

    @Override
    public final void onConfirm(BaseConfirmDialog dialog) {
        // Only 0 takes the first branch; any other value, such as 1, takes the default.
        switch (kind) {
            case 0:
                forwardExitConfirm(dialog);
            break;
            default:
                forwardDiscardConfirm(dialog);
            break;
        }
    }

    private void forwardExitConfirm(BaseConfirmDialog dialog) {
        delegate.onConfirm(dialog);
    }

    private void forwardDiscardConfirm(BaseConfirmDialog dialog) {
        delegate.onConfirm(dialog);
    }

    public DelegatingConfirmListener(BaseConfirmDialog.ConfirmListener delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }
}
