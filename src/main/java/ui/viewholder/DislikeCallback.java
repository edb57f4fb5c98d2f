/*
 * Dislike callback for an album native ad. Any selection clears the ad container, and the other
 * events do nothing.
 */
package ui.viewholder;

import androidx.annotation.Nullable;

import com.bytedance.msdk.api.v2.GMDislikeCallback;

public final class DislikeCallback implements GMDislikeCallback {

    public final AdCallbackHolder owner;

    public DislikeCallback(AdCallbackHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onShow() {

    }

    @Override
    public final void onSelected(int position, @Nullable String value) {
        // The chosen position and value are ignored, and every choice hides the ad.
        owner.binding.adContainer.removeAllViews();
    }

    @Override
    public final void onCancel() {

    }

    @Override
    public final void onRefuse() {

    }
}
