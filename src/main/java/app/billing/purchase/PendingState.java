/*
 * Purchase state for a pending purchase. Every instance equals every other, hashes to one constant
 * and prints as Pending.
 */
package app.billing.purchase;

public final class PendingState implements PurchaseState {
    public static final PendingState INSTANCE = new PendingState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PendingState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -555543873;
    }

    @Override
    public final String toString() {
        return "Pending";
    }
}
