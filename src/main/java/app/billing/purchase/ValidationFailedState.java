/*
 * Purchase state recording that validation failed for a purchase token. The token string alone
 * decides equality and hash, so two states with equal tokens are interchangeable.
 */
package app.billing.purchase;

public final class ValidationFailedState implements PurchaseState {
    public final String purchaseToken;

    public ValidationFailedState(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ValidationFailedState)) {
            return false;
        }
        ValidationFailedState that = (ValidationFailedState) other;
        // purchaseToken must be non-null, since both equals and hashCode call methods on it.
        return this.purchaseToken.equals(that.purchaseToken);
    }

    @Override
    public final int hashCode() {
        return this.purchaseToken.hashCode();
    }

    @Override
    public final String toString() {
        // The token appears in full in the printed text, for example
        // ValidationFailed(purchaseToken=abc).
        return "ValidationFailed(purchaseToken=" + this.purchaseToken + ")";
    }
}
