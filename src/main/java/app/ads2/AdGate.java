package app.ads2;

import android.content.Context;

import ad.gm.adapter.BannerAdAdapter;
import ad.gm.adapter.HomeBannerNativeAdapter;
import ad.gm.adapter.HomeListNativeAdapter;
import ad.gm.adapter.InterstitialAdAdapter;
import ad.gm.adapter.NativeAlbumAdapter;
import ad.gm.adapter.RewardAdAdapter;
import ad.gm.adapter.SplashAdAdapter;
import adcallback.AdCallback;
import ads.AdAdapter;
import adslot.AdSlot;
import app.core.AppContext;
import app.session.AppSession;

/**
 * Entry to the ads: the user's consent to the privacy alert, and the sessions and adapters of the
 * slots. No session is handed out before consent, before the SDK is initialized, to premium
 * users, or for a slot the config leaves out or disables.
 */
public final class AdGate {
    public static final AdGate INSTANCE = new AdGate();

    public boolean alertAgreed;

    private AdGate() {
        Context context = AppContext.getContext();
        // Without a context, consent is treated as not given.
        alertAgreed = context != null
                && context.getSharedPreferences("app_info", Context.MODE_PRIVATE).getBoolean("alert_agreed", false);
    }

    /** Records the consent for this and later starts. */
    public void agree() {
        alertAgreed = true;
        // apply() writes in the background, while alertAgreed changes at once, so sessions can
        // load right away.
        AppContext.getContext().getSharedPreferences("app_info", Context.MODE_PRIVATE)
                .edit().putBoolean("alert_agreed", true).apply();
    }

    /** A session for the slot, or null when it cannot load now. */
    public AdSession createAdSession(AdSlot slot, AdCallback callback) {
        // The slot's source may be null. canLoad() then fails and null is returned.
        AdSession session = new AdSession(slot, AppSession.instance.adManager.getAd(slot), callback);
        // Callers must handle null, which covers no consent, an uninitialized SDK, a premium user,
        // and a missing or disabled slot.
        return session.canLoad() ? session : null;
    }

    /** The adapter that loads the slot's kind of ad. */
    public AdAdapter createAdapter(AdSlot slot, callback.AdCallback callback) {
        switch (slot.kind) {
            case SPLASH:
                return new SplashAdAdapter(callback);
            case INTERSTITIAL:
                return new InterstitialAdAdapter(callback);
            case REWARD:
                return new RewardAdAdapter(callback);
            case BANNER:
                return new BannerAdAdapter(callback);
            case NATIVE_BANNER:
                return new HomeBannerNativeAdapter(callback);
            case NATIVE_ALBUM:
                return new NativeAlbumAdapter(callback);
            // NATIVE_LIST, and any kind added later, fall through to the list native adapter.
            default:
                return new HomeListNativeAdapter(callback);
        }
    }
}
