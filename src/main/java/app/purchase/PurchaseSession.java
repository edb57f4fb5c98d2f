package app.purchase;

import java.util.Locale;

/**
 * Where the paywall was opened from. The constant name travels as the "from" extra.
 */
public enum PurchaseSession {
    FirstStart,
    NoFirstStart,
    Second,
    FACE_SWAP,
    Editor,
    Inner,
    HomeGuard,
    LIST;

    /** Product of the editor item that opened the paywall. */
    public static String productId;

    /**
     * Equals name(), so renaming a constant changes the "from" value.
     */
    public final String key = name();

    /**
     * Locale.ROOT keeps lowering locale-independent: FACE_SWAP gives "face_swap".
     */
    public String eventName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
