/*
 * Names the three providers a subscription can be purchased through.
 */
package app.billing.plan;

public enum SubscriptionProvider {
    Google,
    Apple,
    Stripe;
}
