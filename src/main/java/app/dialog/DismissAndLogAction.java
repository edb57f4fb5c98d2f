/*
 * A stateless listener whose confirm callback only dismisses the dialog it is given. It also
 * implements the product catalog listener, and both shared instances behave the same.
 */
package app.dialog;

import java.util.List;
import java.util.Objects;

import billing2.ProductCatalog;

public final class DismissAndLogAction implements BaseConfirmDialog.ConfirmListener, ProductCatalog.ProductsListener {
    /**
     * ExitConfirmDialog uses DISMISS for its left button.
     */
    public static final DismissAndLogAction DISMISS = new DismissAndLogAction();
    public static final DismissAndLogAction LOGGING = new DismissAndLogAction();

    @Override
    public final void onConfirm(BaseConfirmDialog dialog) {
        dialog.dismiss();
    }

    @Override
    public final void onProductsLoaded(List products) {
        Objects.toString(products);
    }
}
