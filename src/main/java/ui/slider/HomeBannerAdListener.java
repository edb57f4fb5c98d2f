package ui.slider;

import ad.AdLoadCallback;
import nativead.AdResult;
import app.core.AppContext;
import com.pelrevio.cam.dr.home.widget.HomeBannerNativeWidget;

/**
 * Load callback for the home banner. The widget itself serves as the dislike and native-ad
 * listener.
 */
public final class HomeBannerAdListener extends AdLoadCallback<AdResult> {

    public final HomeBannerNativeWidget 小部件;

    public HomeBannerAdListener(HomeBannerNativeWidget 小部件) {
        super(null);
        this.小部件 = 小部件;
    }

    @Override
    public final void onAdLoaded(boolean closed, AdResult adResult) {
        super.onAdLoaded(closed, adResult);
        if (adResult != null) {
            // Only the first ad is used. get(0) is outside the try, so an empty list throws here.
            小部件.nativeAd = adResult.nativeAds.get(0);
            try {
                if (小部件.nativeAd.hasDislike()) {
                    小部件.nativeAd.setDislikeCallback(AppContext.getTopActivity(), 小部件);
                }
                小部件.nativeAd.setNativeAdListener(小部件);
                小部件.nativeAd.render();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
