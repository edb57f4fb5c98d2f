/*
 * Native adapter that asks for three native ads per load. Each image is half the screen width
 * after 56 dp are taken off, with a height of 0.
 */
package ad.gm.adapter;

import com.bytedance.msdk.api.UIUtils;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import callback.AdCallback;
import app.core.AppContext;
import nativead.AdResult;

public final class HomeListNativeAdapter extends NativeAdAdapter {
    public HomeListNativeAdapter(AdCallback<AdResult> callback) {
        super(callback);
    }

    @Override
    public final String getName() {
        return "GM-NativeAdsHomeListNativeAdsAdapter";
    }

    @Override
    public final GMAdSlotNative createSlot() {
        // 屏幕宽度
        float screenWidthDp = UIUtils.getScreenWidthDp(AppContext.getContext());
        // For example, 360 dp gives (360 - 56) / 2 = 152. The cast truncates the float difference
        // before the integer halving.
        return new GMAdSlotNative.Builder()
            .setImageAdSize((int) (screenWidthDp - 56) / 2, 0)
            .setAdCount(3)
            .build();
    }
}
