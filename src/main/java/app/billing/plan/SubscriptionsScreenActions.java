/*
 * Combines the screen callbacks with SubscriptionAction, so one object can fill both roles.
 */
package app.billing.plan;

public interface SubscriptionsScreenActions extends SubscriptionsScreenCallbacks, SubscriptionAction {
}
