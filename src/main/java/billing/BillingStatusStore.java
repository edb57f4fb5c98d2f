package billing;

/**
 * Holds only the SignCallback marker type.
 */
public final class BillingStatusStore {

    /** Marker for sign-status listeners. */
    public interface SignCallback {
    }
}
