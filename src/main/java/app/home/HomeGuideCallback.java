/*
 * Ad callback that calls HomeGuide.dismissGuide when a non-fullscreen ad closes or any ad fails,
 * which lets the guide show. Closing a fullscreen ad leaves the guide waiting.
 */
package app.home;

import ad.AdLoadCallback;
import app.ads.AdManager;

public final class HomeGuideCallback extends AdLoadCallback {
    public final HomeGuide guide;
    public final AdManager adManager;

    @Override
    public final void onAdClosed(boolean fullscreen) {
        super.onAdClosed(fullscreen);
        if (!fullscreen) guide.dismissGuide(adManager);
    }

    @Override
    public final void onAdError(boolean fullscreen) {
        super.onAdError(fullscreen);
        guide.dismissGuide(adManager);
    }

    public HomeGuideCallback(HomeGuide guide, AdManager adManager) {
        super(null);
        this.guide = guide;
        this.adManager = adManager;
    }
}
