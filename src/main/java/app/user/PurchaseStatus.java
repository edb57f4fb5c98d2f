/*
 * Process-wide purchase state: premium when a purchase is flagged or the billing config reports an
 * active subscription. config must be set before either check.
 */
package app.user;

import billing.BillingManager;
import subscription.SubscriptionStatus;

public final class PurchaseStatus {
	public static final PurchaseStatus INSTANCE = new PurchaseStatus();

	public boolean isPurchased;
	public BillingManager config;

	public boolean isPremium() {
		return this.isPurchased || this.config.subscriptionStatus == SubscriptionStatus.Subscribed;
	}

	public boolean isUnsigned() {
		return "unsign".equals(this.config.signType);
	}
}
