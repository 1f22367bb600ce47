/*
 * Subscription state for the free tier; it carries no data, so every instance equals every other.
 */
package app.billing.plan;

public final class FreeSubscription implements SubscriptionState {

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FreeSubscription)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode(false) is the constant 1237, which every instance shares.
        return Boolean.hashCode(false);
    }

    public String toString() {
        return "Free(isRestorePurchaseAvailable=false)";
    }
}
