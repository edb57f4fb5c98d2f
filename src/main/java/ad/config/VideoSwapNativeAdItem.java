/*
 * Lets a loaded GMNativeAd and its AdSession travel as a ConfigItem built from a null JSON object,
 * with no path and not a video. NativeData, which NativeAdItem also uses, pairs the ad with its
 * listener.
 */
package ad.config;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;

import config.ConfigItem;
import app.ads2.AdSession;

public final class VideoSwapNativeAdItem extends ConfigItem {
    public NativeData holder;

    public VideoSwapNativeAdItem(GMNativeAd nativeAd, AdSession listener) {
        super(null);
        holder = new NativeData(nativeAd, listener);
    }

    @Override
    public final String getPath() {
        return null;
    }

    @Override
    public final boolean isVideo() {
        return false;
    }

    public static final class NativeData {
        public GMNativeAd nativeAd;
        public AdSession listener;

        public NativeData(GMNativeAd nativeAd, AdSession listener) {
            this.nativeAd = nativeAd;
            this.listener = listener;
        }
    }
}
