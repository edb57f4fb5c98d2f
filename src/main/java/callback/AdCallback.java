package callback;

/**
 * Events of one ad adapter, received by the session that owns it.
 */
public interface AdCallback<T> {
    void onLoaded(boolean success, T ad);

    void onShown();

    void onClicked();

    void onClosed();

    /**
     * Kept apart from onClosed, so an ad can close without a reward.
     */
    void onRewarded();
}
