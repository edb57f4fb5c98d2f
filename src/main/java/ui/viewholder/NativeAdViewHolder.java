/*
 * RecyclerView holder that loads and shows a native ad in the album list. The constructor opens an
 * ad session with an AdCallbackHolder, which stores the loaded ad here and calls render. bind
 * starts one load at a time, guarded by the loading flag, or re-renders an ad that has no view
 * yet. onRenderSuccess sizes the view and puts it into adContainer. Clicks and shows are passed to
 * the session.
 */
package ui.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.pelrevio.cam.dr.databinding.AdapterAlbumNativeAdsBinding;
import com.bytedance.msdk.api.UIUtils;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;

import app.ads2.AdGate;
import app.ads2.AdSession;
import app.task.AlbumInfo;
import adslot.AdSlot;

public final class NativeAdViewHolder extends BaseViewHolder<AdapterAlbumNativeAdsBinding> implements GMNativeExpressAdListener {

    public AdSession adLoader;
    public GMNativeAd nativeAd;
    public boolean loading;

    public NativeAdViewHolder(@NonNull AdapterAlbumNativeAdsBinding binding) {
        super(binding);
        // The session may be null, and bind then does nothing.
        adLoader = AdGate.INSTANCE.createAdSession(AdSlot.ALBUM_NATIVE, new AdCallbackHolder(this, binding));
    }

    @Override
    public final void bind(AlbumInfo item) {
        if (adLoader == null) {
            return;
        }
        if (nativeAd == null) {
            // Stops duplicate loads while one is pending. AdCallbackHolder clears the flag.
            if (loading) return;
            loading = true;
            adLoader.start(true);
        } else if (nativeAd.getExpressView() == null) {
            nativeAd.render();
        }
    }

    @Override
    public final void onAdClick() {
        try {
            adLoader.reportClick(nativeAd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onAdShow() {
        try {
            adLoader.reportShow(nativeAd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onRenderSuccess(float adWidth, float adHeight) {
        try {
            View view = nativeAd.getExpressView();
            if (view != null) {
                int width, height;
                // An ad sized MATCH_PARENT by WRAP_CONTENT keeps that sizing.
                if (adWidth == ViewGroup.LayoutParams.MATCH_PARENT && adHeight == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    width = ViewGroup.LayoutParams.MATCH_PARENT;
                    height = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    // Scales to screen width and keeps the aspect ratio. A 1080 px screen and a
                    // 600x300 ad give a height of 540.
                    width = UIUtils.getScreenWidth(itemView.getContext());
                    height = (int) (width * adHeight / adWidth);
                }
                // A view can have only one parent, so it is detached first, for example from an
                // earlier container.
                UIUtils.removeFromParent(view);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
                binding.adContainer.removeAllViews();
                binding.adContainer.addView(view, layoutParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A render failure leaves the container as it was.
     */
    @Override
    public final void onRenderFail(View view, String message, int code) {
    }
}
