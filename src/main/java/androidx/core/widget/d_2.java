/*
 * Runs one deferred action chosen by kind on target: telling home listeners the data loaded,
 * settling a payment query as OTHER, requesting the product catalog, reporting a photo with no
 * usable face, or sending the active report. Each case casts target to its own type; other kinds
 * do nothing.
 */
package androidx.core.widget;

import android.widget.Toast;

import java.util.HashMap;

import app.dialog.BaseBindingActivity;
import app.home.HomeDataLoader;
import billing2.PayQueryRequest;
import billing2.ProductCatalog;
import net.evtelin.ActiveTracker;

import com.pelrevio.cam.dr.R;

/**
 * The app's posted task: runs case {@code kind} on {@code target}. (An app class, not AndroidX.)
 */
public final class d_2 implements Runnable {
    public final Object target;
    public final int kind;

    public d_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                // The home data was loaded.
                for (HomeDataLoader.HomeLoadListener listener : ((HomeDataLoader) target).listeners) {
                    // true is the success counterpart of case 5 in a_2.
                    listener.onVisibilityRefresh(true);
                }
                break;
            case 3:
                ((PayQueryRequest) target).handleStatus(PayQueryRequest.TradeStatus.OTHER);
                break;
            case 4:
                ((ProductCatalog) target).sendGet(new HashMap<>());
                break;
            case 6: {
                // No usable face in the picked photo.
                BaseBindingActivity activity = (BaseBindingActivity) target;
                // The loading indicator is dismissed first so it does not stay up behind the
                // toast.
                activity.dismissLoading();
                Toast.makeText(activity, R.string.editor_no_face, Toast.LENGTH_SHORT).show();
                break;
            }
            case 8:
                ((ActiveTracker) target).sendActive();
                break;
            default:
                break;
        }
    }
}
