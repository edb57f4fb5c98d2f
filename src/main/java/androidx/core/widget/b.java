/*
 * Runs one deferred action chosen by kind on target: saving a diary entry, handing a catalog's
 * products to its listener, showing a close button, or sending the active report. target must have
 * the type its case casts to; other kinds do nothing.
 */
package androidx.core.widget;

import android.view.View;

import billing2.ProductCatalog;
import diary.DiaryHolder;
import model.DiaryEntry;
import net.evtelin.ActiveTracker;

import com.pelrevio.cam.dr.purchase.retention.MaskCoreLayout;

/**
 * The app's posted task: runs case {@code kind} on {@code target}. (An app class, not AndroidX.)
 */
public final class b implements Runnable {
    public final Object target;
    public final int kind;

    public b(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                // The DiaryHolder singleton does the saving; target only supplies the entry.
                DiaryHolder.INSTANCE.save((DiaryEntry) target);
                break;
            case 5: {
                ProductCatalog catalog = (ProductCatalog) target;
                // Delivers products, whereas case 7 of c hands the listener cachedProducts.
                catalog.listener.onProductsLoaded(catalog.products);
                break;
            }
            case 7:
                ((MaskCoreLayout) target).binding.closeButton.setVisibility(View.VISIBLE);
                break;
            case 11:
                ((ActiveTracker) target).sendActive();
                break;
            default:
                break;
        }
    }
}
