package billing;

import billing2.BillingCallbackBase;
import product.PurchaseRequest;
import subscription.SubscriptionStatus;

/**
 * Reads the user's status from the pay server into the BillingManager and tells the callback,
 * if any, whether the subscription is in effect.
 */
public final class PurchaseVerifyCall extends BillingCallbackBase {
    public final BillingManager manager;
    public final PurchaseListeners.PurchaseCallback callback;
    public final PurchaseRequest request;

    public PurchaseVerifyCall(BillingManager manager, PurchaseListeners.PurchaseCallback callback, PurchaseRequest request) {
        this.manager = manager;
        this.callback = callback;
        this.request = request;
    }

    public void execute() {
        queryStatus();
    }

    @Override
    public void onUserStatus(boolean effective, boolean signed, String signStatus) {
        // State is written before any callback runs, so onSuccess and onFailure see the new
        // status.
        manager.subscriptionStatus = effective ? SubscriptionStatus.Subscribed : SubscriptionStatus.NotSubscribed;
        manager.signType = signStatus;
        // refresh passes no callback. Then only the stored state changes.
        if (callback == null) {
            return;
        }
        if (effective) {
            callback.onSuccess();
        } else {
            callback.onFailure();
        }
    }
}
