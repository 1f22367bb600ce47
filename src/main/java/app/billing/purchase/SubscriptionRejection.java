/*
 * Reasons a subscription is refused; ValidationError wraps one of them.
 */
package app.billing.purchase;

public enum SubscriptionRejection {
    NotOwner,
    SubscriptionExistsOnAnotherPage,
    SubscriptionNotEligible
}
