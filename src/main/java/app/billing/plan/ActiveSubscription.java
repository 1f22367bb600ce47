/*
 * Subscription state for an active plan, holding the next payment date string and the provider the
 * plan was bought through.
 */
package app.billing.plan;

public final class ActiveSubscription implements SubscriptionState {
    public final SubscriptionProvider provider;
    public final String nextPaymentDate;

    public ActiveSubscription(String nextPaymentDate, SubscriptionProvider provider) {
        this.nextPaymentDate = nextPaymentDate;
        this.provider = provider;
    }

    @Override
    public boolean equals(Object obj) {
        if(this != obj) {
            if(obj instanceof ActiveSubscription) {
                // The provider is compared with ==, which is exact for enum constants. If this
                // instance's nextPaymentDate is null, equals throws NullPointerException.
                return this.nextPaymentDate.equals(((ActiveSubscription) obj).nextPaymentDate)
                        && this.provider == ((ActiveSubscription) obj).provider;
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is nextPaymentDate.hashCode() * 31 + provider.hashCode(), so both fields must
        // be non-null.
        return this.provider.hashCode() + this.nextPaymentDate.hashCode() * 0x1F;
    }

    public String toString() {
        return "Active(nextPaymentDate="+this.nextPaymentDate+", provider="+this.provider+")";
    }
}
