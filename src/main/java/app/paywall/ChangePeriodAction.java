/*
 * Paywall action recording which billing period the user switched to. Equality and hashing depend
 * only on that period, so two instances with the same period are interchangeable as keys or in
 * comparisons.
 */
package app.paywall;

public final class ChangePeriodAction implements PaywallAction {
    public final BillingPeriod period;

    public ChangePeriodAction(BillingPeriod billingPeriod) {
        this.period = billingPeriod;
    }

    public final boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof ChangePeriodAction) {
                // Enum constants are single instances, so comparing references is enough.
                if (this.period != ((ChangePeriodAction) o).period) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // A null period throws NullPointerException here.
        return this.period.hashCode();
    }

    public final String toString() {
        return "ChangePeriod(period=" + this.period + ")";
    }
}
