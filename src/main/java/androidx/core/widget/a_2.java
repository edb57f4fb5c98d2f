/*
 * Runs one deferred action chosen by kind on target, whose type the kind implies. Each case casts
 * target, so a mismatched pair throws ClassCastException, and kinds without a case do nothing. The
 * cases report failed outcomes (home load, refund apply, payment query, user status) or show a
 * video view, finish the splash screen, or reload remote data.
 */
package androidx.core.widget;

import android.view.View;

import app.home.HomeDataLoader;
import app.storage.RemoteDataLoader;
import billing2.BillingCallbackBase;
import billing2.PayQueryRequest;
import billing2.RefundRequest;

import com.pelrevio.cam.dr.purchase.widget.VideoPlayView;
import com.pelrevio.cam.dr.splash.SplashActivity;

/**
 * The app's posted task: runs case {@code kind} on {@code target}. (An app class, not AndroidX.)
 */
public final class a_2 implements Runnable {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 5:
                // The home data could not be loaded.
                for (HomeDataLoader.HomeLoadListener listener : ((HomeDataLoader) target).listeners) {
                    // false here is the failure counterpart of case 2 in d_2, which sends true.
                    listener.onVisibilityRefresh(false);
                }
                break;
            case 6:
                ((RefundRequest) target).onApplyResult(false);
                break;
            case 7:
                // The query failed: let the verification decide.
                ((PayQueryRequest) target).handleStatus(PayQueryRequest.TradeStatus.UNKOWN);
                break;
            case 8:
                ((BillingCallbackBase) target).onUserStatus(false, false, null);
                break;
            case 9:
                ((VideoPlayView) target).setVisibility(View.VISIBLE);
                break;
            case 10:
                ((SplashActivity) target).finish();
                break;
            case 12:
                ((RemoteDataLoader) target).load();
                break;
            // Kinds such as 11 have no case here and are ignored.
            default:
                break;
        }
    }
}
