/*
 * Validation state that carries the subscription rejection which caused a failure. Equality and
 * hashing depend only on that rejection.
 */
package app.paywall;

import app.billing.purchase.SubscriptionRejection;

public final class ValidationFailure implements ValidationState {
    public final SubscriptionRejection error;

    public ValidationFailure(SubscriptionRejection error) {
        this.error = error;
    }

    public final boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof ValidationFailure) {
                // Compares the two errors by reference and does not call equals, so distinct but
                // equal-looking rejections count as different.
                if (this.error != ((ValidationFailure) o).error) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // A null error throws NullPointerException here.
        return this.error.hashCode();
    }

    public final String toString() {
        return "Validation(error=" + this.error + ")";
    }
}
