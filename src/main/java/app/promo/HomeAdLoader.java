/*
 * Repeatedly tries to show one ad for a slot on the home screen, reposting itself on the main
 * thread until an ad shows or it is cancelled. Each run backs off while loading is suspended,
 * another screen is on top or the home overlay holds views. Otherwise it shows a ready session or
 * requests a new one. The ad callbacks set the next delay: one second after a successful load, and
 * 30 seconds after a failed load or a close.
 */
package app.promo;

import android.app.Activity;

import com.pelrevio.cam.dr.databinding.ActivityHomeBinding;
import com.pelrevio.cam.dr.home.HomeActivity;

import adcallback.AdCallback;
import app.ads2.AdGate;
import app.ads2.AdSession;
import app.ads2.InnerAdManager;
import adslot.AdSlot;
import app.core.AppContext;

public final class HomeAdLoader implements Runnable, AdCallback {

    public AdSlot placement;
    /**
     * True between start and cancel; run does nothing and scheduleNext posts nothing once it is
     * false.
     */
    public boolean scheduled;
    /**
     * Set when a session shows and cleared on close; while true, each run returns at once.
     */
    public boolean adShown;
    public AdSession loadedAd;

    public HomeAdLoader(AdSlot slot) {
        placement = slot;
    }

    /**
     * Shared by all loaders: while true, each run only retries in 10 seconds.
     */
    public static boolean suspended = false;

    /**
     * Converts seconds to milliseconds, for example 30 becomes 30000, and returns false without
     * posting once cancelled.
     */
    public boolean scheduleNext(long seconds) {
        if (!scheduled) {
            return false;
        } else {
            AppContext.postDelayedOnMain(this, seconds * 1000L);
            return true;
        }
    }

    public void start() {
        // Prevents a second chain of posts when start is called again while already scheduled.
        if (scheduled) return;
        scheduled = true;
        AppContext.runOnMainThread(this);
    }

    public void cancel() {
        scheduled = false;
        // Removing the pending post keeps a delayed run from firing after cancel.
        AppContext.mainHandler.removeCallbacks(this);
    }

    @Override
    public void run() {
        if (adShown || !scheduled) {
            return;
        }
        if (suspended) {
            scheduleNext(10);
            return;
        }

        Activity activity = AppContext.getTopActivity();
        if (!(activity instanceof HomeActivity)) {
            scheduleNext(10);
            return;
        }

        // Wait while the home overlay container is showing something.
        try {
            ActivityHomeBinding layout = (ActivityHomeBinding) ((HomeActivity) activity).binding;
            if (layout.overlayContainer.getChildCount() > 0) {
                scheduleNext(10);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A ready session is shown instead of loading a new one. If showing fails, the next run
        // tries again in 10 seconds.
        if (loadedAd != null && loadedAd.isReady()) {
            if (loadedAd.showIfReady()) {
                adShown = true;
            } else {
                scheduleNext(10);
            }
            return;
        }

        // A null session means none could be created for this slot, so the loader retries after 30
        // seconds; otherwise loading starts and onAdLoaded schedules the next run.
        loadedAd = AdGate.INSTANCE.createAdSession(placement, this);
        if (loadedAd == null) {
            scheduleNext(30);
        } else {
            loadedAd.start(false);
        }
    }

    @Override
    public void onAdLoaded(boolean loaded, Object data) {
        scheduleNext(loaded ? 1 : 30);
    }

    @Override
    public void onAdShown(boolean ready) {
    }

    @Override
    public void onAdClosed(boolean success) {
        // Clearing the session and shown flag lets the run 30 seconds later load a fresh ad, and
        // pending stays true for two seconds until ClearFlagTask resets it.
        loadedAd = null;
        adShown = false;
        InnerAdManager.INSTANCE.pending = true;
        scheduleNext(30);
        AppContext.postDelayedOnMain(ClearFlagTask.INSTANCE, 2000);
    }

    @Override
    public void onAdClicked() {
    }
}
