/*
 * The two billing cycles a plan can be offered at.
 */
package app.paywall;

public enum BillingPeriod {
    Monthly,
    Annually,
}
