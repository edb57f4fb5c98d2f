package adcallback;

/**
 * Events of an ad session as the screens see them. The onAdClosed flag is true for a rewarded or
 * full-screen close and false for open, banner and native ads.
 */
public interface AdCallback<T> {
    /**
     * On failure, loaded is false and ad may be null.
     */
    void onAdLoaded(boolean loaded, T ad);

    void onAdShown(boolean shown);

    void onAdClosed(boolean flag);

    void onAdClicked();
}
