/*
 * Purchase state for a failed purchase. Two instances compare equal, and hash alike, whenever
 * their wrapped throwables do.
 */
package app.billing.purchase;

public final class FailedState implements PurchaseState {
    public final Throwable throwable;

    public FailedState(Throwable throwable) {
        this.throwable = throwable;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FailedState)) {
            return false;
        }
        FailedState that = (FailedState) other;
        // throwable must be non-null, because equals, hashCode and this comparison all dereference
        // it.
        return this.throwable.equals(that.throwable);
    }

    @Override
    public final int hashCode() {
        return this.throwable.hashCode();
    }

    @Override
    public final String toString() {
        return "Failed(throwable=" + this.throwable + ")";
    }
}
