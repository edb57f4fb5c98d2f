/*
 * Turns ad events into a single save call. A failed load, a failed show or a close each call
 * EditorCallback.save(true), and clicks are ignored.
 */
package app.policy;

import adcallback.AdCallback;
import editor.EditorCallback;

/** Saves the picture once the reward ad before saving is over, or could not be shown. */
public final class AdCallbackWrapper implements AdCallback {
    public final EditorCallback callback;
    private boolean saved;

    public AdCallbackWrapper(EditorCallback callback) {
        this.callback = callback;
    }

    private void save() {
        // The saved flag blocks a second save, for example when a failed show is followed by a
        // close event.
        if (!saved) {
            saved = true;
            callback.save(true);
        }
    }

    @Override
    public void onAdLoaded(boolean success, Object ad) {
        if (!success) {
            save();
        }
    }

    @Override
    public void onAdShown(boolean success) {
        if (!success) {
            save();
        }
    }

    @Override
    public void onAdClosed(boolean rewarded) {
        save();
    }

    @Override
    public void onAdClicked() {
    }
}
