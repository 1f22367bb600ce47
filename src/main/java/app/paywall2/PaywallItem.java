/*
 * Empty marker type; SubscriptionSuccessModel implements it and ProductTypeTitle takes it.
 */
package app.paywall2;

public interface PaywallItem {
}
