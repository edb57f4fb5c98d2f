// Stand-in for the GroMore ad SDK (no registry serves it): a banner ad. Once loaded, its view is a
// plain placeholder that reports show when on screen, click on a tap, close on its close button.
package com.bytedance.msdk.api.v2.ad.banner;

import android.app.Activity;
import android.view.View;

import com.bytedance.msdk.api.v2.GMAdListener;
import com.bytedance.msdk.api.v2.GMAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

public class GMBannerAd extends GMBaseAd {
    private GMAdSlotBanner slot;

    public GMBannerAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setAdBannerListener(GMAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotBanner slot, GMAdLoadCallback callback) {
        this.slot = slot;
        load(callback);
    }

    /** The banner's view once loaded, else null; the same view on each call. */
    public View getBannerView() {
        if (shownView == null && isReady()) {
            boolean closeButton = slot != null && slot.allowShowCloseBtn;
            shownView = placeholder(activity, TITLE, closeButton ? "×" : null);
        }
        return shownView;
    }

    public void onResume() {
    }

    public void onPause() {
    }
}
