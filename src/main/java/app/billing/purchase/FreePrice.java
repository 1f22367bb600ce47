/*
 * Price subtype for the free plan; the shared FREE instance has amount 0, name Free and currency
 * USD.
 */
package app.billing.purchase;

public final class FreePrice extends PlanPrice {
    public static final FreePrice FREE = new FreePrice(0L, "Free", "USD");

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        // Any FreePrice equals any other regardless of its fields, which fits the constant
        // hashCode.
        return that instanceof FreePrice;
    }

    @Override
    public final int hashCode() {
        return -972316837;
    }

    @Override
    public final String toString() {
        return "Free";
    }

    public FreePrice(long amount, String name, String currency) {
        super(amount, name, currency);
    }
}
