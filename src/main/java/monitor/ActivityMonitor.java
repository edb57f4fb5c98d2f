package monitor;

import android.app.Activity;
import android.content.Intent;

import app.ads2.AdGate;
import app.user.PurchaseStatus;

import com.pelrevio.cam.dr.purchase.PurchaseActivity;
import com.pelrevio.cam.dr.splash.SplashActivity;
import com.pelrevio.cam.dr.splash.SplashBootActivity;
import com.pelrevio.cam.dr.splash.host.HotSplashActivity;
import com.pelrevio.cam.dr.swap.SplashSwapActivity;
import com.pelrevio.cam.dr.swap.SplashSwapComposeActivity;

/**
 * Counts started activities. When the app comes back to the foreground after at least 30 s in the
 * background, it starts the hot-start splash ad.
 */
public final class ActivityMonitor {
    public static final long HOT_START_INTERVAL = 30 * 1000L;

    public int startedCount;
    /** When the last activity stopped; 0 while the app has not been in the background. */
    public long backgroundSince;

    public ActivityMonitor() {
    }

    public final void onStarted(Activity activity) {
        startedCount++;
        // Only the move from 0 to 1 started activities counts. backgroundSince 0 means there has
        // been no background period, as at first launch.
        if (startedCount != 1 || backgroundSince == 0) {
            return;
        }
        long away = System.currentTimeMillis() - backgroundSince;
        // Cleared before the checks, so one background period leads to at most one check.
        backgroundSince = 0;
        // Stopped at T and started at T + 29 s gives no ad; at T + 30 s it may show, given consent
        // and no premium.
        if (away < HOT_START_INTERVAL || !AdGate.INSTANCE.alertAgreed || PurchaseStatus.INSTANCE.isPremium()) {
            return;
        }
        // The start-up and paywall screens run their own ads, or none.
        if (activity instanceof SplashActivity
                || activity instanceof SplashBootActivity
                || activity instanceof SplashSwapActivity
                || activity instanceof SplashSwapComposeActivity
                || activity instanceof HotSplashActivity
                || activity instanceof PurchaseActivity) {
            return;
        }
        activity.startActivity(new Intent(activity, HotSplashActivity.class));
    }

    public final void onStopped(Activity activity) {
        // Clamped at zero, so a stop without a matching start cannot make the count negative.
        if (startedCount > 0) {
            startedCount--;
        }
        // The time is stamped only when the last started activity stops.
        if (startedCount == 0) {
            backgroundSince = System.currentTimeMillis();
        }
    }
}
