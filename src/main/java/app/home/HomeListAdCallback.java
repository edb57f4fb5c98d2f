/*
 * Receives the home list's native ads. A non-null result is stored in the slot and inserted by
 * insertHomeAds, and a task built from the slot is posted to the main thread only when that
 * insertion returns true.
 */
package app.home;

import ad.AdLoadCallback;
import nativead.AdResult;
import app.core.AppContext;

public final class HomeListAdCallback extends AdLoadCallback {
    public final HomeNativeAdSlot adSlot;

    @Override
    public final void onAdLoaded(boolean success, Object obj) {
        AdResult result = (AdResult) obj;
        super.onAdLoaded(success, result);
        if (result != null) {
            adSlot.ads = result;
            if (adSlot.insertHomeAds()) {
                AppContext.runOnMainThread(new androidx.core.widget.c(adSlot, 5));
            }
        }
    }

    public HomeListAdCallback(HomeNativeAdSlot adSlot) {
        super(null);
        this.adSlot = adSlot;
    }
}
