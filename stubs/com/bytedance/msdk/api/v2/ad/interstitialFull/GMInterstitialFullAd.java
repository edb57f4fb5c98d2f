// Stand-in for the GroMore ad SDK (no registry serves it): a full-screen interstitial ad, shown as a
// plain placeholder over the activity; its close button closes it.
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.GMAdListener;
import com.bytedance.msdk.api.v2.GMAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

public class GMInterstitialFullAd extends GMBaseAd {
    public GMInterstitialFullAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadAd(GMAdSlotInterstitialFull slot, GMAdLoadCallback callback) {
        load(callback);
    }

    public void setAdInterstitialFullListener(GMAdListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        if (activity != null) {
            showIn((ViewGroup) activity.findViewById(android.R.id.content), TITLE, "关闭");
        }
    }
}
