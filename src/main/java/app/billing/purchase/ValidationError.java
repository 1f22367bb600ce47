/*
 * Page result that carries the SubscriptionRejection reason for a refused subscription.
 */
package app.billing.purchase;

public final class ValidationError implements PageResult {
    public final SubscriptionRejection error;

    public ValidationError(SubscriptionRejection error) {
        this.error = error;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ValidationError)) {
            return false;
        }
        ValidationError that = (ValidationError) other;
        // == is enough here because each enum constant exists only once.
        return this.error == that.error;
    }

    @Override
    public final int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        // Example: a NotOwner rejection prints ValidationError(error=NotOwner).
        return "ValidationError(error=" + this.error + ")";
    }
}
