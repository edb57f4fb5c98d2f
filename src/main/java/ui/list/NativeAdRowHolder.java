/*
 * Base holder for list rows that show a native express ad: subclasses supply the ad data for a
 * position, and bind attaches a fresh listener before asking the ad to render. Show and click
 * events go to the data's listener when one is set, and a successful render moves the ad's express
 * view into this row's container.
 */
package ui.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;
import com.pelrevio.cam.dr.R;

import ad.config.VideoSwapNativeAdItem;

/**
 * Native-ad row of the home lists: renders the row's ad into its ad_container and reports show
 * and click to the ad's session.
 */
public abstract class NativeAdRowHolder extends BaseViewHolder {
    public final ViewGroup adContainer;

    public NativeAdRowHolder(@NonNull View itemView) {
        super(itemView);
        adContainer = itemView.findViewById(R.id.ad_container);
    }

    public abstract VideoSwapNativeAdItem.NativeData getNativeData(int position);

    @Override
    public void bind(int position) {
        final VideoSwapNativeAdItem.NativeData data = getNativeData(position);
        // Rows with no data or no ad clear the container, so a recycled row drops the ad it showed
        // before.
        if (data == null || data.nativeAd == null) {
            adContainer.removeAllViews();
            return;
        }
        final GMNativeAd nativeAd = data.nativeAd;
        nativeAd.setNativeAdListener(new GMNativeExpressAdListener() {
            @Override
            public void onAdClick() {
                if (data.listener != null) {
                    data.listener.reportClick(nativeAd);
                }
            }

            @Override
            public void onAdShow() {
                if (data.listener != null) {
                    data.listener.reportShow(nativeAd);
                }
            }

            @Override
            public void onRenderSuccess(float width, float height) {
                View view = nativeAd.getExpressView();
                if (view == null) {
                    return;
                }
                // A view can have only one parent, so an express view still attached elsewhere,
                // such as another row's container, is detached before it is added here.
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                adContainer.removeAllViews();
                adContainer.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT));
            }

            @Override
            public void onRenderFail(View view, String message, int code) {
            }
        });
        nativeAd.render();
    }
}
