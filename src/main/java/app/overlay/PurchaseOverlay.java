package app.overlay;

import com.pelrevio.cam.dr.purchase.PurchaseActivity;

import app.config.PurchaseConfig;

/**
 * A retention panel shown over the paywall when the user tries to leave.
 */
public interface PurchaseOverlay {

    /** True when the panel is (now) showing. */
    boolean show(PurchaseActivity activity, PurchaseConfig config);

    /** True when there was nothing to hide. */
    boolean hide(PurchaseActivity activity);

    /**
     * Whether the panel is up over this activity; changes nothing.
     */
    boolean isShowing(PurchaseActivity activity);
}
