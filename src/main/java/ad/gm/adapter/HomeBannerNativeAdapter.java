/*
 * Native adapter that asks for ads whose image width is the screen width in dp minus 40, passing a
 * height of 0 to the SDK.
 */
package ad.gm.adapter;

import com.bytedance.msdk.api.UIUtils;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import callback.AdCallback;
import app.core.AppContext;
import nativead.AdResult;

public final class HomeBannerNativeAdapter extends NativeAdAdapter {
    public HomeBannerNativeAdapter(AdCallback<AdResult> callback) {
        super(callback);
    }

    @Override
    public final String getName() {
        return "GM-NativeAdsHomeBannerNativeAdsAdapter";
    }

    @Override
    public final GMAdSlotNative createSlot() {
        // 屏幕宽度
        int screenWidthDp = (int) UIUtils.getScreenWidthDp(AppContext.getContext());
        // For example, a 360.5 dp screen truncates to 360 before the subtraction and requests a
        // width of 320.
        return new GMAdSlotNative.Builder().setImageAdSize(screenWidthDp - 40, 0).build();
    }
}
