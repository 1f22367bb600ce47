/*
 * Subscription state for a cancelled plan, identified only by its cancellation date string.
 */
package app.billing.plan;

import strings.AuthHeaders;

public final class CancelledSubscription implements SubscriptionState {
    public final String cancellationDate;

    public CancelledSubscription(String cancellationDate) {
        this.cancellationDate = cancellationDate;
    }

    @Override
    public boolean equals(Object obj) {
        if(this != obj) {
            if(obj instanceof CancelledSubscription) {
                // Two instances are equal when their dates match under String.equals; if this
                // instance's date is null, equals throws NullPointerException.
                if(this.cancellationDate.equals(((CancelledSubscription)obj).cancellationDate)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash comes only from the date, which matches the field that equals compares.
        return this.cancellationDate.hashCode();
    }

    @Override
    public String toString() {
        return AuthHeaders.wrapText("Cancelled(cancellationDate=", this.cancellationDate, ")");
    }
}
