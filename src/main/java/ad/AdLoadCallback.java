package ad;

import adcallback.AdCallback;

/**
 * No-op base of the screens' ad callbacks. Events go on to the delegate when it is an AdCallback;
 * a failed show is also reported as onAdError.
 */
public class AdLoadCallback<T> implements AdCallback<T> {
    /**
     * Any object is accepted, but events go on only when it implements adcallback.AdCallback;
     * otherwise they stop here.
     */
    public final Object delegate;

    public AdLoadCallback(Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onAdLoaded(boolean loaded, T ad) {
        if (delegate instanceof AdCallback) {
            ((AdCallback) delegate).onAdLoaded(loaded, ad);
        }
    }

    @Override
    public void onAdShown(boolean shown) {
        if (delegate instanceof AdCallback) {
            ((AdCallback) delegate).onAdShown(shown);
        }
        // This runs after the delegate has already seen onAdShown(false), so the delegate learns
        // of the failure before onAdError.
        if (!shown) {
            onAdError(false);
        }
    }

    @Override
    public void onAdClosed(boolean flag) {
        if (delegate instanceof AdCallback) {
            ((AdCallback) delegate).onAdClosed(flag);
        }
    }

    @Override
    public void onAdClicked() {
        if (delegate instanceof AdCallback) {
            ((AdCallback) delegate).onAdClicked();
        }
    }

    /**
     * This does nothing here. Only false is passed from this class, for a failed show.
     */
    public void onAdError(boolean flag) {
    }
}
