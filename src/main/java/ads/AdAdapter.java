/*
 * Wraps one SDK ad behind a common shape: subclasses fill ad and show it, while the two listener
 * fields turn SDK events into callback calls (load outcome into onLoaded, show, click, close and
 * reward-verify into the rest). Readiness depends only on ad being set.
 */
package ads;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMAdListener;
import com.bytedance.msdk.api.v2.GMAdLoadCallback;

import callback.AdCallback;

/**
 * One SDK ad of one slot. Subclasses load into ad and show it; the SDK's load and show events
 * reach callback through loadListener and listener.
 */
public abstract class AdAdapter<T> {
    public final AdCallback<T> callback;
    public T ad;

    public final GMAdLoadCallback loadListener = new GMAdLoadCallback() {
        @Override
        public void onAdLoaded() {
            // Passes the current ad field, so a subclass must store the loaded object before
            // success is reported, or null goes out with true.
            callback.onLoaded(true, ad);
        }

        @Override
        public void onAdLoadFail(AdError error) {
            callback.onLoaded(false, null);
        }
    };

    public final GMAdListener listener = new GMAdListener() {
        @Override
        public void onAdShow() {
            callback.onShown();
        }

        @Override
        public void onAdClick() {
            callback.onClicked();
        }

        @Override
        public void onAdClose() {
            callback.onClosed();
        }

        // A skip is ignored; only onAdClose reports the end to callback.
        @Override
        public void onAdSkip() {
        }

        @Override
        public void onRewardVerify() {
            callback.onRewarded();
        }
    };

    public AdAdapter(AdCallback<T> callback) {
        this.callback = callback;
    }

    public abstract String getName();

    public abstract void load(String slot);

    public boolean isReady() {
        return ad != null;
    }

    public abstract boolean show();

    /**
     * Clearing ad makes isReady false afterwards.
     */
    public void recycle() {
        ad = null;
    }
}
