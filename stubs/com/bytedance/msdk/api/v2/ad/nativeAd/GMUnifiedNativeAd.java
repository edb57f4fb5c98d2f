// Stand-in for the GroMore ad SDK (no registry serves it): loads native ads. A load answers on the
// main thread with the slot's count of plain placeholder ads, or no fill when a test set GMBaseAd.noFill.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import java.util.ArrayList;
import java.util.List;

public class GMUnifiedNativeAd {
    private static final int[] IMAGE_COLORS = {0xFF5C6BC0, 0xFF26A69A, 0xFFEF6C00};

    private final Context context;
    private final String adUnitId;

    public GMUnifiedNativeAd(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void loadAd(final GMAdSlotNative slot, final GMNativeAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (GMBaseAd.noFill) {
                    callback.onAdLoadedFail(new AdError(AdError.NO_FILL, "no fill"));
                    return;
                }
                List<GMNativeAd> ads = new ArrayList<>();
                for (int i = 0; i < Math.max(1, slot.adCount); i++) {
                    ads.add(new GMNativeAd(context, GMBaseAd.TITLE + " " + (i + 1), "示例广告内容",
                            IMAGE_COLORS[i % IMAGE_COLORS.length], slot.imageWidth, slot.imageHeight));
                }
                callback.onAdLoaded(ads);
            }
        });
    }
}
