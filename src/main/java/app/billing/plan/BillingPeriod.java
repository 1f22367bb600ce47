/*
 * Billing cycle choices: a plan is charged either monthly or yearly.
 */
package app.billing.plan;

public enum BillingPeriod {
    Monthly,
    Yearly;

}
