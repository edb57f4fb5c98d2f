/*
 * Loads a rewarded video for a slot with the default GDT and Baidu options and a reward of amount
 * 1 under a fixed reward name. Once ready, it shows the video on the top activity. The reward
 * listener is attached only when showing, and recycle destroys the SDK ad before base cleanup.
 */
package ad.gm.adapter;

import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

import ads.AdAdapter;
import callback.AdCallback;
import app.core.AppContext;

public final class RewardAdAdapter extends AdAdapter<GMRewardAd> {
    public RewardAdAdapter(AdCallback<GMRewardAd> callback) {
        super(callback);
    }

    @Override
    public final String getName() {
        return "GM-RewardedAd";
    }

    @Override
    public final void load(String slot) {
        ad = new GMRewardAd(AppContext.getTopActivity(), slot);
        GMAdSlotRewardVideo adSlot = new GMAdSlotRewardVideo.Builder()
            .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
            .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
            .setRewardName("功能解锁")
            .setRewardAmount(1) // 奖励的数量
            .setUseSurfaceView(false)
            .setBidNotify(true)
            .build();
        ad.loadAd(adSlot, loadListener);
    }

    @Override
    public final boolean isReady() {
        return super.isReady() && ad.isReady();
    }

    @Override
    public final boolean show() {
        // When not ready, it returns false with no SDK call.
        if (isReady()) {
            ad.setRewardAdListener(listener);
            ad.showRewardAd(AppContext.getTopActivity());
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void recycle() {
        if (ad != null) {
            ad.destroy();
        }
        super.recycle();
    }
}
