/*
 * Loads native ads for one slot through the ad SDK's unified native loader and keeps them. The
 * same object serves as the load callback: a fill stores the list and then calls
 * onNativeAdsLoaded, which subclasses override. destroy() releases every stored ad.
 */
package nativead;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import java.util.List;

import app.core.AppContext;

/**
 * The native ads of one load. It is also the load's callback: a fill sets nativeAds, then
 * onNativeAdsLoaded runs.
 */
public class AdResult implements GMNativeAdLoadCallback {
    public final Context context;
    public final String slotId;
    public List<GMNativeAd> nativeAds;

    public AdResult(Activity activity, String slotId) {
        // Without an activity, the application context is used for loading.
        this.context = activity != null ? activity : AppContext.getContext();
        this.slotId = slotId;
    }

    /**
     * The callback is passed in separately, so one object can start a load whose result goes to
     * another.
     */
    public void loadAd(GMAdSlotNative slot, AdResult callback) {
        new GMUnifiedNativeAd(context, slotId).loadAd(slot, callback);
    }

    @Override
    public final void onAdLoaded(List<GMNativeAd> ads) {
        nativeAds = ads;
        onNativeAdsLoaded();
    }

    public void onNativeAdsLoaded() {
    }

    @Override
    public void onAdLoadedFail(@NonNull AdError error) {
    }

    public void destroy() {
        // Before a fill, or after a failed load, there is nothing to release.
        if (nativeAds == null) return;
        for (GMNativeAd ad : nativeAds) {
            ad.destroy();
        }
    }
}
