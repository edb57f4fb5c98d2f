/*
 * Loads a full-screen interstitial for a slot with the default Baidu and GDT option sets and shows
 * it on the current top activity. The load listener goes in at load time, but the interstitial
 * listener is attached only when show goes ahead. recycle destroys the SDK ad, then the base
 * state.
 */
package ad.gm.adapter;

import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

import ads.AdAdapter;
import callback.AdCallback;
import app.core.AppContext;

public final class InterstitialAdAdapter extends AdAdapter<GMInterstitialFullAd> {
    public InterstitialAdAdapter(AdCallback<GMInterstitialFullAd> callback) {
        super(callback);
    }

    @Override
    public final String getName() {
        return "GM-InterstitialAd";
    }

    @Override
    public final void load(String slot) {
        // Bound to the activity on top at load time; show uses whichever activity is on top at
        // show time, which may differ.
        ad = new GMInterstitialFullAd(AppContext.getTopActivity(), slot);
        GMAdSlotInterstitialFull adSlot = new GMAdSlotInterstitialFull.Builder()
            .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
            .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build()) //广点通 Option 设置项对象
            .build();
        ad.loadAd(adSlot, loadListener);
    }

    @Override
    public final boolean isReady() {
        return super.isReady() && ad.isReady();
    }

    @Override
    public final boolean show() {
        // When not ready, it returns false with no SDK call. Otherwise it attaches the listener
        // before displaying.
        if (isReady()) {
            ad.setAdInterstitialFullListener(listener);
            ad.showAd(AppContext.getTopActivity());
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
