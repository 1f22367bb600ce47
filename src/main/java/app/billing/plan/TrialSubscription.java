/*
 * Subscription state for a trial: the end date string, the days remaining and whether the trial
 * was cancelled, with equality over all three fields.
 */
package app.billing.plan;

import app.ui.lambdas.HashUtils;


import strings.AuthHeaders;

public final class TrialSubscription implements SubscriptionState {
    public final int daysLeft;
    public final boolean isCancelled;
    public final String endDate;

    public TrialSubscription(int daysLeft, String endDate, boolean isCancelled) {
        this.endDate = endDate;
        this.daysLeft = daysLeft;
        this.isCancelled = isCancelled;
    }

    @Override
    public boolean equals(Object obj) {
        if(this != obj) {
            if(obj instanceof TrialSubscription) {
                final TrialSubscription trialSubscription = (TrialSubscription)obj;
                // Any differing field makes the instances unequal. endDate is compared with
                // String.equals, so a null endDate on this side throws NullPointerException.
                if(!this.endDate.equals(trialSubscription.endDate) || this.daysLeft != trialSubscription.daysLeft || this.isCancelled != trialSubscription.isCancelled) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mixes daysLeft with 31 times the endDate hash through HashUtils.mixHash, then adds the
        // hash of isCancelled, so every field that equals compares also feeds the hash.
        return HashUtils.mixHash(this.daysLeft, this.endDate.hashCode() * 0x1F, 0x1F) + Boolean.hashCode(this.isCancelled);
    }

    public String toString() {
        return "Trial(endDate=" + this.endDate + ", daysLeft=" + this.daysLeft + ", isCancelled=" + this.isCancelled + ")";
    }
}
