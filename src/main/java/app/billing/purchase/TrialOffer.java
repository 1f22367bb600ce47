/*
 * Trial offer with a length in days. It is compared and hashed by that int alone.
 */
package app.billing.purchase;

public final class TrialOffer {
    public final int durationDays;

    /**
     * The duration has no range check, so zero or negative days are kept as given.
     */
    public TrialOffer(int durationDays) {
        this.durationDays = durationDays;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TrialOffer)) {
            return false;
        }
        TrialOffer that = (TrialOffer) other;
        return this.durationDays == that.durationDays;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.durationDays);
    }

    @Override
    public final String toString() {
        // The text label is TrialOfferBo, so 7 days prints TrialOfferBo(durationDays=7).
        return "TrialOfferBo(durationDays=" + this.durationDays + ")";
    }
}
