// Stand-in for the GroMore ad SDK (no registry serves it): a reward ad, shown as a plain placeholder
// over the activity; its close button stands for watching to the end: reward, then close.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.GMAdListener;
import com.bytedance.msdk.api.v2.GMAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

public class GMRewardAd extends GMBaseAd {
    private GMAdSlotRewardVideo slot;

    public GMRewardAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadAd(GMAdSlotRewardVideo slot, GMAdLoadCallback callback) {
        this.slot = slot;
        load(callback);
    }

    public void setRewardAdListener(GMAdListener listener) {
        this.listener = listener;
    }

    public void showRewardAd(Activity activity) {
        if (activity == null) {
            return;
        }
        String title = TITLE;
        if (slot != null && slot.rewardName != null) {
            title += "\n" + slot.rewardName + " ×" + slot.rewardAmount;
        }
        showIn((ViewGroup) activity.findViewById(android.R.id.content), title, "关闭");
    }

    @Override
    protected void onButton() {
        if (shownView != null && listener != null) {
            listener.onRewardVerify();
        }
        close();
    }
}
