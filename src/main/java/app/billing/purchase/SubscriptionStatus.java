/*
 * Whether a subscription is Active or Canceled.
 */
package app.billing.purchase;

public enum SubscriptionStatus {
    Active,
    Canceled
}
