/*
 * Billing periods, each with a fixed code: Monthly 1, Yearly 2.
 */
package app.billing.purchase;

public enum BillingPeriod {
    Monthly(1),
    Yearly(2);

    public final int code;

    private BillingPeriod(int code) {
        this.code = code;
    }
}
