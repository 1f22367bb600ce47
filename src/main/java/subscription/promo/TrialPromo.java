/*
 * Trial promo identified only by its trialDays count: equals and hashCode both use just that int,
 * so two TrialPromo(7) instances are equal and hash alike. toString delegates its formatting to
 * HashUtils.wrap.
 */
package subscription.promo;

import format.HashUtils;

public final class TrialPromo extends SubscriptionPromo {
    public final int trialDays;

    public TrialPromo(int trialDays) {
        this.trialDays = trialDays;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrialPromo)) {
            return false;
        }
        return this.trialDays == ((TrialPromo) obj).trialDays;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.trialDays);
    }

    @Override
    public final String toString() {
        return HashUtils.wrap(this.trialDays, "Trial(trialDays=", ")");
    }
}
