/*
 * Loads a splash ad sized to the full screen width and height with a timeout of 10000. It shows
 * the ad inside the insert_container view of the activity on top at show time. show returns false,
 * leaving the listener unset, when the ad is not ready or that container is absent.
 */
package ad.gm.adapter;

import android.view.ViewGroup;

import com.bytedance.msdk.adapter.util.UIUtils;
import com.pelrevio.cam.dr.R;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

import ads.AdAdapter;
import callback.AdCallback;
import app.core.AppContext;

public final class SplashAdAdapter extends AdAdapter<GMSplashAd> {
    public SplashAdAdapter(AdCallback<GMSplashAd> callback) {
        super(callback);
    }

    @Override
    public final String getName() {
        return "GM-AppOpenAd";
    }

    @Override
    public final void load(String slot) {
        ad = new GMSplashAd(AppContext.getTopActivity(), slot);
        int screenWidth = UIUtils.getScreenWidth(AppContext.getContext());
        int screenHeight = UIUtils.getScreenHeight(AppContext.getContext());
        GMAdSlotSplash adSlot = new GMAdSlotSplash.Builder()
            .setImageAdSize(screenWidth, screenHeight)
            .setTimeOut(10000)
            .setSplashButtonType(1)
            .setDownloadType(1)
            .setBidNotify(true)
            .setSplashShakeButton(true)
            .build();
        ad.loadAd(adSlot, loadListener);
    }

    @Override
    public final boolean isReady() {
        return super.isReady() && ad.isReady();
    }

    @Override
    public final boolean show() {
        if (isReady()) {
            // An activity without insert_container makes show return false even when the ad is
            // loaded.
            ViewGroup container = AppContext.getTopActivity().findViewById(R.id.insert_container);
            if (container != null) {
                ad.setAdSplashListener(listener);
                ad.showAd(container);
                return true;
            }
        }
        return false;
    }

    @Override
    public final void recycle() {
        // The null check lets recycle run when load never ran; the SDK ad is destroyed before the
        // base class recycles.
        if (ad != null) {
            ad.destroy();
        }
        super.recycle();
    }
}
