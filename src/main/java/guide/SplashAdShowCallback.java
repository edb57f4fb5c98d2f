package guide;

import adcallback.AdCallback;

import com.pelrevio.cam.dr.splash.SplashActivity;

/**
 * Show callback of the cold-start splash ad: closing the ad leaves the splash screen; a failed
 * show leaves it only once the wait has timed out (or the config allows it).
 */
public final class SplashAdShowCallback implements AdCallback {
    public final SplashActivity activity;

    public SplashAdShowCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded(boolean success, Object ad) {
    }

    @Override
    public final void onAdShown(boolean success) {
        if (!success) {
            activity.adFailed = true;
            // The failure is recorded first. Whether the screen leaves depends on the timeout
            // state, unlike a close, which always leaves.
            activity.navigateAfterSplash(activity.timedOut);
        }
    }

    @Override
    public final void onAdClosed(boolean flag) {
        // A closed ad always leaves the splash screen.
        activity.navigateAfterSplash(true);
    }

    @Override
    public final void onAdClicked() {
    }
}
