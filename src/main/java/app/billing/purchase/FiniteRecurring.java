/*
 * Billing cycle that repeats a set number of times. Two cycles are equal when their counts match,
 * and the hash is Integer.hashCode of the count.
 */
package app.billing.purchase;

public final class FiniteRecurring implements BillingCycle {
    /**
     * No range check is made, so zero or a negative count is stored as given.
     */
    public final int count;

    public FiniteRecurring(int count) {
        this.count = count;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FiniteRecurring)) {
            return false;
        }
        FiniteRecurring that = (FiniteRecurring) other;
        return this.count == that.count;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.count);
    }

    @Override
    public final String toString() {
        return formatting.HashUtils.format(this.count, "FiniteRecurring(count=", ")");
    }
}
