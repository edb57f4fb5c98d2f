package hotsplash;

import ad.AdLoadCallback;

import com.pelrevio.cam.dr.splash.host.HotSplashActivity;

/**
 * Callback of the hot-start ad session (started with show-when-loaded): the screen closes when
 * the ad ends, fails to load or fails to show (a failed show arrives as onAdError).
 */
public final class HotSplashAdListener extends AdLoadCallback {
    public final HotSplashActivity activity;

    public HotSplashAdListener(HotSplashActivity activity) {
        super(null);
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded(boolean success, Object ad) {
        // Each override lets the base class handle the event first, then acts on the screen.
        super.onAdLoaded(success, ad);
        // A successful load needs nothing here, because the session shows the ad as soon as it
        // loads.
        if (!success) {
            activity.finish();
        }
    }

    @Override
    public final void onAdClosed(boolean flag) {
        super.onAdClosed(flag);
        activity.finish();
    }

    @Override
    public final void onAdError(boolean flag) {
        super.onAdError(flag);
        activity.finish();
    }
}
