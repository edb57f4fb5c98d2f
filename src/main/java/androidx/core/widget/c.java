package androidx.core.widget;

import app.home.HomeDataLoader;
import billing2.ProductCatalog;
import billing2.RefundRequest;
import net.evtelin.EcpmTracker;
import product.PurchaseRequest;
import refund.RefundRecords;

/**
 * The app's posted task: runs case {@code kind} on {@code target}. (An app class, not AndroidX.)
 */
public final class c implements Runnable {
    /**
     * The type of target depends on kind. Case 5 ignores target and uses HomeDataLoader.instance.
     */
    public final Object target;
    public final int kind;

    public c(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Unlike d_2 case 2, this reads the singleton, so target can be any object here.
            case 5:
                // New native ads were put into the home lists.
                for (HomeDataLoader.HomeLoadListener listener : HomeDataLoader.instance.listeners) {
                    listener.onVisibilityRefresh(true);
                }
                break;
            case 6:
                ((RefundRequest) target).onApplyResult(true);
                break;
            // This passes the cached product list, unlike b case 5, which passes the loaded one.
            case 7: {
                ProductCatalog catalog = (ProductCatalog) target;
                catalog.listener.onProductsLoaded(catalog.cachedProducts);
                break;
            }
            case 8:
                // Keeps the paid order for the refund list.
                RefundRecords.add((PurchaseRequest) target);
                break;
            case 11:
                // Retries the kept eCPM report.
                ((EcpmTracker) target).sendRequest();
                break;
            default:
                break;
        }
    }
}
