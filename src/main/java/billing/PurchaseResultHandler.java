package billing;

import app.core.AppContext;
import app.pay.PayApi;
import app.pay.PayHost;
import product.ProductDetails;

/**
 * Pay host of one purchase: creates the order through its helper and reports a payment that
 * did not go through to the callback.
 */
public final class PurchaseResultHandler extends PayHost {
    public final BillingManager manager;
    public final PurchaseListeners.PurchaseCallback callback;

    public PurchaseResultHandler(BillingManager manager, PurchaseListeners.PurchaseCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void requestPay(ProductDetails item, PayApi.PayResult order) {
        // Every request here ends in onFailure, posted to the main thread because callbacks may
        // work on an activity.
        AppContext.runOnMainThread(callback::onFailure);
    }
}
