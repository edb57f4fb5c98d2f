// Stand-in for the GroMore ad SDK (no registry serves it): a splash ad, shown as a plain placeholder
// in the given container; its skip button skips and closes it, else it closes after 5 s.
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.GMAdListener;
import com.bytedance.msdk.api.v2.GMAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

public class GMSplashAd extends GMBaseAd {
    static final long SHOW_MS = 5000;

    private final Runnable timeUp = new Runnable() {
        @Override
        public void run() {
            close();
        }
    };

    public GMSplashAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadAd(GMAdSlotSplash slot, GMAdLoadCallback callback) {
        load(callback);
    }

    public void setAdSplashListener(GMAdListener listener) {
        this.listener = listener;
    }

    public void showAd(ViewGroup container) {
        showIn(container, TITLE, "跳过");
        if (shownView != null) {
            main.postDelayed(timeUp, SHOW_MS);
        }
    }

    @Override
    protected void onButton() {
        main.removeCallbacks(timeUp);
        if (shownView != null && listener != null) {
            listener.onAdSkip();
        }
        close();
    }

    @Override
    public void destroy() {
        main.removeCallbacks(timeUp);
        super.destroy();
    }
}
