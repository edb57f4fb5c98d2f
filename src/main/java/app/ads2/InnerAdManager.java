package app.ads2;

import adcallback.AdCallback;
import adslot.AdSlot;

/**
 * The interstitial shown when the user comes back to a main screen. Other screens preload it on
 * resume; BaseBindingActivity shows it.
 */
public final class InnerAdManager implements AdCallback<Object> {
    public static final InnerAdManager INSTANCE = new InnerAdManager();

    /** Set while a home interstitial has just closed (HomeAdLoader, ClearFlagTask). */
    public boolean pending;
    /** The resume that follows a shown ad does not show another. */
    public boolean skipNextResume;
    public AdSession adSession;
    public long loadedAt;
    public boolean active;

    public void loadAd() {
        // A ready ad is kept; otherwise a new session replaces the old one.
        if (adSession != null && adSession.isReady()) return;
        AdSession session = AdGate.INSTANCE.createAdSession(AdSlot.HOME_FIRST_CP, this);
        // This is null when consent, the SDK, premium status or the config does not allow loading.
        if (session == null) return;
        adSession = session;
        session.start(false);
        // This is the time the load started, not when it finished.
        loadedAt = System.currentTimeMillis();
        active = true;
    }

    @Override
    public void onAdLoaded(boolean loaded, Object ad) {
    }

    @Override
    public void onAdShown(boolean shown) {
        if (shown) skipNextResume = true;
    }

    @Override
    public void onAdClosed(boolean flag) {
        // The session is dropped after close, so the next loadAd() starts a new one.
        adSession = null;
    }

    @Override
    public void onAdClicked() {
    }
}
