/*
 * Load callback for the album list's native-ad cell. It clears the holder's loading flag, keeps
 * the first ad, and wires up its dislike handling and listener before rendering.
 */
package ui.viewholder;

import androidx.annotation.Nullable;

import ad.AdLoadCallback;
import nativead.AdResult;
import app.core.AppContext;
import com.pelrevio.cam.dr.databinding.AdapterAlbumNativeAdsBinding;

final class AdCallbackHolder extends AdLoadCallback<AdResult> {

    final NativeAdViewHolder holder;
    final AdapterAlbumNativeAdsBinding binding;

    AdCallbackHolder(NativeAdViewHolder holder, AdapterAlbumNativeAdsBinding binding) {
        super(null);
        this.holder = holder;
        this.binding = binding;
    }

    @Override
    public final void onAdLoaded(boolean loaded, @Nullable AdResult adResult) {
        super.onAdLoaded(loaded, adResult);
        // Cleared before the null check, so a failed load lets the next bind start another load.
        holder.loading = false;
        if (adResult != null) {
            try {
                // Unlike the home banner, an empty list throws inside the try and is only printed.
                holder.nativeAd = adResult.nativeAds.get(0);
                if (holder.nativeAd.hasDislike()) {
                    // A dislike selection removes the cell's ad views through DislikeCallback.
                    holder.nativeAd.setDislikeCallback(AppContext.getTopActivity(), new DislikeCallback(this));
                }
                holder.nativeAd.setNativeAdListener(holder);
                holder.nativeAd.render();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
