/*
 * Ad-load callback for a home banner widget. When an ad result arrives, it stores the first native
 * ad on the widget, registers the widget as that ad's listener, and renders it.
 */
package ui.slider;

import ad.AdLoadCallback;
import nativead.AdResult;
import app.core.AppContext;
import com.pelrevio.cam.dr.home.widget.HomeBannerNativeWidget;

public final class HomeBannerAdListener extends AdLoadCallback<AdResult> {

    public final HomeBannerNativeWidget widget;

    public HomeBannerAdListener(HomeBannerNativeWidget widget) {
        super(null);
        this.widget = widget;
    }

    @Override
    public final void onAdLoaded(boolean loaded, AdResult adResult) {
        super.onAdLoaded(loaded, adResult);
        if (adResult != null) {
            // get(0) sits outside the try, so an empty ad list throws here.
            widget.nativeAd = adResult.nativeAds.get(0);
            try {
                // A dislike callback is registered only when the ad supports it, using the current
                // top activity.
                if (widget.nativeAd.hasDislike()) {
                    widget.nativeAd.setDislikeCallback(AppContext.getTopActivity(), widget);
                }
                widget.nativeAd.setNativeAdListener(widget);
                widget.nativeAd.render();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
