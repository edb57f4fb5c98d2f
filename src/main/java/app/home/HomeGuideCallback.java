package app.home;

import ad.AdLoadCallback;
import app.ads.AdManager;

public final class HomeGuideCallback extends AdLoadCallback {
    public final HomeGuide guide;
    public final AdManager target;

    @Override
    public final void onAdClosed(boolean fullscreen) {
        super.onAdClosed(fullscreen);
        // Only a non-fullscreen close dismisses the guide.
        if (!fullscreen) guide.dismissGuide(target);
    }

    @Override
    public final void onAdError(boolean fullscreen) {
        super.onAdError(fullscreen);
        // Any ad error dismisses the guide, fullscreen or not.
        guide.dismissGuide(target);
    }

    public HomeGuideCallback(HomeGuide guide, AdManager target) {
        super(null);
        this.guide = guide;
        this.target = target;
    }
}
