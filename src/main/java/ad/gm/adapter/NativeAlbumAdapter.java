/*
 * Native adapter that asks for one native ad per load, with an image as wide as the whole screen
 * in dp and a height of 0.
 */
package ad.gm.adapter;

import com.bytedance.msdk.api.UIUtils;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import callback.AdCallback;
import app.core.AppContext;
import nativead.AdResult;

public final class NativeAlbumAdapter extends NativeAdAdapter {
    public NativeAlbumAdapter(AdCallback<AdResult> callback) {
        super(callback);
    }

    @Override
    public final String getName() {
        return "GM-NativeAdsAlbumNativeAdsAdapter";
    }

    @Override
    public final GMAdSlotNative createSlot() {
        // The width is truncated to whole dp; for example, 392.7 becomes 392.
        int screenWidthDp = (int) UIUtils.getScreenWidthDp(AppContext.getContext());
        return new GMAdSlotNative.Builder()
            .setImageAdSize(screenWidthDp, 0)
            .setAdCount(1)
            .build();
    }
}
