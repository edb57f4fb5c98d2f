package app.ads2;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;

import adcallback.AdCallback;
import ads.AdAdapter;
import ads.AdSource;
import adslot.AdSlot;
import app.user.PurchaseStatus;
import sdk.SdkConfig;

/**
 * One ad of one slot: loads it through the slot's adapter and shows it. Its events go to the
 * listener and to the callback given to the last show.
 */
public final class AdSession implements callback.AdCallback<Object> {
    public final AdSlot slot;
    public final AdSource source;
    public AdCallback listener;
    public AdAdapter adHolder;
    public final LoadState loadState = new LoadState();
    public boolean showWhenLoaded;
    public boolean rewarded;

    public AdSession(AdSlot slot, AdSource source, AdCallback listener) {
        this.slot = slot;
        this.source = source;
        this.listener = listener;
    }

    /**
     * This is checked again in start(), since consent, SDK or premium state can change after the
     * session is created.
     */
    public boolean canLoad() {
        return source != null && source.isAvailable()
                && AdGate.INSTANCE.alertAgreed
                && SdkConfig.instance.initialized
                && !PurchaseStatus.INSTANCE.isPremium();
    }

    /** Loads a new ad, replacing any earlier one; with showWhenLoaded it shows once loaded. */
    public void start(boolean showWhenLoaded) {
        this.showWhenLoaded = showWhenLoaded;
        // The old ad and its loaded flag are dropped before the new load.
        recycle();
        rewarded = false;
        // A refused load is reported like a failed one, so showWhenLoaded still leads to
        // onAdShown(false).
        if (!canLoad()) {
            onLoaded(false, null);
            return;
        }
        adHolder = AdGate.INSTANCE.createAdapter(slot, this);
        adHolder.load(source.id);
    }

    public boolean isReady() {
        return adHolder != null && adHolder.isReady();
    }

    /** Ready, and no interstitial has just closed. */
    public boolean isAvailable() {
        // While pending is set, a ready ad is held back.
        return isReady() && !InnerAdManager.INSTANCE.pending;
    }

    /** A show that fails, or finds the user premium, is reported as onAdShown(false). */
    public boolean show() {
        // Premium is checked again at show time, because it can change after the load.
        if (adHolder != null && !PurchaseStatus.INSTANCE.isPremium() && adHolder.show()) {
            return true;
        }
        notifyShown(false);
        return false;
    }

    public boolean show(AdCallback callback) {
        // The callback stays for later events of this ad until another show(callback) replaces it.
        loadState.callback = callback;
        return show();
    }

    public boolean showIfReady() {
        return isReady() && show();
    }

    /** Native ads are shown by the screens, which report here. */
    public void reportShow(GMNativeAd ad) {
        // The ad argument is not used; only the event goes on.
        notifyShown(true);
    }

    public void reportClick(GMNativeAd ad) {
        onClicked();
    }

    public void recycle() {
        if (adHolder != null) {
            adHolder.recycle();
            adHolder = null;
        }
        loadState.loaded = false;
    }

    @Override
    public void onLoaded(boolean success, Object ad) {
        loadState.loaded = success;
        if (listener != null) {
            listener.onAdLoaded(success, ad);
        }
        if (showWhenLoaded) {
            // This is cleared before showing, so a later load does not show again by itself.
            showWhenLoaded = false;
            if (success) {
                show();
            } else {
                notifyShown(false);
            }
        }
    }

    @Override
    public void onShown() {
        notifyShown(true);
    }

    @Override
    public void onClicked() {
        if (listener != null) listener.onAdClicked();
        // The callback is skipped when it is the listener, so each object gets the event once.
        if (loadState.callback != null && loadState.callback != listener) loadState.callback.onAdClicked();
    }

    @Override
    public void onClosed() {
        // Rewarded for reward slots, full-screen for interstitials, false for the others.
        boolean flag = slot.kind == AdSlot.Kind.REWARD ? rewarded : slot.kind == AdSlot.Kind.INTERSTITIAL;
        if (listener != null) listener.onAdClosed(flag);
        if (loadState.callback != null && loadState.callback != listener) loadState.callback.onAdClosed(flag);
    }

    @Override
    public void onRewarded() {
        // This is set on reward verification and read at close; start() clears it for the next ad.
        rewarded = true;
    }

    private void notifyShown(boolean shown) {
        if (listener != null) listener.onAdShown(shown);
        if (loadState.callback != null && loadState.callback != listener) loadState.callback.onAdShown(shown);
    }

    public static final class LoadState {
        public AdCallback callback;
        public boolean loaded;
    }
}
