package imageloader;

/**
 * First-frame hook of a request manager lookup: nothing needs to wait on this API.
 */
public final class ActivityWaiter {
    /**
     * Does nothing, so it may be called at any time with no effect.
     */
    public void register() {
    }
}
