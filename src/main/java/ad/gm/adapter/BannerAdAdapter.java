/*
 * Loads a banner through GMBannerAd for a given slot, attaching the base class's banner listener
 * and passing its load listener to loadAd. isReady combines the base check with the SDK ad's own.
 * show always returns false, and recycle destroys the SDK ad before the base class recycles.
 */
package ad.gm.adapter;

import android.view.Gravity;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.UIUtils;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

import ads.AdAdapter;
import callback.AdCallback;
import app.core.AppContext;

public final class BannerAdAdapter extends AdAdapter<GMBannerAd> {
    public BannerAdAdapter(AdCallback<GMBannerAd> callback) {
        super(callback);
    }

    @Override
    public final String getName() {
        return "GM-AdView";
    }

    @Override
    public final void load(String slot) {
        ad = new GMBannerAd(AppContext.getTopActivity(), slot);
        ad.setAdBannerListener(listener);

        // The logo box is 40 by 13 dp, converted to pixels for this device and pinned to the
        // top-right corner. It is passed only inside the GDT option.
        int logoHeight = UIUtils.dip2px(AppContext.getContext(), 13);
        int logoWidth = UIUtils.dip2px(AppContext.getContext(), 40);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(logoWidth, logoHeight, Gravity.TOP | Gravity.RIGHT);

        GMAdSlotBanner bannerAdSlot = new GMAdSlotBanner.Builder()
            .setBannerSize(6)
            .setImageAdSize(600, 90)
            .setAllowShowCloseBtn(true)
            .setBidNotify(true)
            .setGMAdSlotGDTOption(
                GMAdOptionUtil.getGMAdSlotGDTOption()
                    .setNativeAdLogoParams(params)
                    .build()
            )
            .setMuted(true)
            .build();
        ad.loadAd(bannerAdSlot, loadListener);
    }

    @Override
    public final boolean isReady() {
        // Ready only when both the base check and the SDK banner agree. Short-circuiting skips the
        // SDK call when the base check fails.
        return super.isReady() && ad.isReady();
    }

    @Override
    public final boolean show() {
        return false;
    }

    @Override
    public final void recycle() {
        // The null check lets recycle run safely when load never ran.
        if (ad != null) {
            ad.destroy();
        }
        super.recycle();
    }
}
