package billing;

import com.pelrevio.cam.dr.purchase.PurchaseActivity;

import app.core.AppContext;

public final class PurchaseListeners {

    /** Outcome of one purchase. */
    public abstract static class PurchaseCallback {
        public abstract void onFailure();

        /** Leaves the paywall once the server confirms the subscription. */
        public void onSuccess() {
            // With no current PurchaseActivity the success leaves no visible trace.
            PurchaseActivity activity = AppContext.getActivity(PurchaseActivity.class);
            if (activity != null) {
                // Loading is dismissed before leaving for home.
                activity.dismissLoading();
                activity.exitToHome();
            }
        }
    }
}
