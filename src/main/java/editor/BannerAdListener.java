/*
 * Takes a banner ad load result for the editor screen, puts the banner's view into the binding's
 * banner container and keeps the ad on the activity.
 */
package editor;

import android.view.View;

import com.pelrevio.cam.dr.databinding.ActivityEditorBinding;
import com.pelrevio.cam.dr.editor.EditorActivity;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;

import ad.AdLoadCallback;

public final class BannerAdListener extends AdLoadCallback {
    public final ActivityEditorBinding binding;
    public final EditorActivity activity;

    public BannerAdListener(EditorActivity activity, ActivityEditorBinding binding) {
        super(null);
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onAdLoaded(boolean ready, Object bannerObj) {
        super.onAdLoaded(ready, bannerObj);
        // Without a binding there is no container, so the result is dropped after the base
        // handling.
        if (binding == null) {
            return;
        }

        if (bannerObj instanceof GMBannerAd) {
            GMBannerAd ad = (GMBannerAd) bannerObj;
            View view = ad.getBannerView();
            if (view != null) {
                // Clearing first makes a later load replace the banner rather than stack a second
                // one.
                binding.bannerContainer.removeAllViews();
                binding.bannerContainer.addView(view);
                // The ad is kept only when it supplied a view.
                activity.bannerAd = ad;
            }
        }
    }
}
