/*
 * Whether the user currently holds a subscription or not.
 */
package subscription;

public enum SubscriptionStatus {
    Subscribed,
    NotSubscribed
}
