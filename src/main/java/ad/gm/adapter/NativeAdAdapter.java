/*
 * Shared base for native adapters. load creates an AdResult for the slot, whose callbacks report
 * success with that AdResult, or failure with null, to the AdCallback. Subclasses supply only a
 * name and the request slot through createSlot. Readiness needs a non-empty nativeAds list, and
 * show always returns false.
 */
package ad.gm.adapter;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import ads.AdAdapter;
import callback.AdCallback;
import app.core.AppContext;
import nativead.AdResult;

public abstract class NativeAdAdapter extends AdAdapter<AdResult> {
    public NativeAdAdapter(AdCallback<AdResult> callback) {
        super(callback);
    }

    @Override
    public abstract String getName();

    @Override
    public final void load(String slot) {
        // The anonymous AdResult acts as its own load listener and is passed as the second
        // argument to loadAd.
        AdResult result = new AdResult(AppContext.getTopActivity(), slot) {
            @Override
            public final void onNativeAdsLoaded() {
                callback.onLoaded(true, ad);
            }

            @Override
            public final void onAdLoadedFail(@NonNull AdError adError) {
                callback.onLoaded(false, null);
            }
        };
        // ad is assigned before loadAd, so onNativeAdsLoaded, which reports ad, sees this result
        // even if the callback fires during the call.
        ad = result;
        result.loadAd(createSlot(), result);
    }

    public abstract GMAdSlotNative createSlot();

    @Override
    public final boolean isReady() {
        return super.isReady() && ad.nativeAds != null && !ad.nativeAds.isEmpty();
    }

    @Override
    public final boolean show() {
        return false;
    }

    @Override
    public final void recycle() {
        if (ad != null) {
            ad.destroy();
        }
        super.recycle();
    }
}
