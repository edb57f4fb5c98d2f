package app.dialog;

public final class DelegatingConfirmListener implements BaseConfirmDialog.ConfirmListener {
    public final BaseConfirmDialog.ConfirmListener delegate;
    public final int kind;

    @Override
    public final void onConfirm(BaseConfirmDialog dialog) {
        switch (kind) {
            case 0:
                onConfirm_PurchaseConfirmDialog(dialog);
            break;
            default:
                onConfirm_TwoButtonConfirmDialog(dialog);
            break;
        }
    }

    private void onConfirm_PurchaseConfirmDialog(BaseConfirmDialog dialog) {
        delegate.onConfirm(dialog);
    }

    private void onConfirm_TwoButtonConfirmDialog(BaseConfirmDialog dialog) {
        delegate.onConfirm(dialog);
    }

    public DelegatingConfirmListener(BaseConfirmDialog.ConfirmListener delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }
}
