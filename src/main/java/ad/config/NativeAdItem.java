/*
 * Wraps a loaded GMNativeAd and its AdSession in a NativeData holder so it can travel as an
 * AdItem. Its adapter and bannerUrl stay unset.
 */
package ad.config;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;

import app.ads2.AdSession;

public final class NativeAdItem extends AdItem {
    public VideoSwapNativeAdItem.NativeData nativeHolder;

    public NativeAdItem(GMNativeAd nativeAd, AdSession listener) {
        super();
        nativeHolder = new VideoSwapNativeAdItem.NativeData(nativeAd, listener);
    }
}
