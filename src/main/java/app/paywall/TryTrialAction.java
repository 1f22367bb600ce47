/*
 * Paywall action carrying a trial length in days. Equality and hashing use only that count, and
 * toString is built by HashUtils.formatToString.
 */
package app.paywall;

import strings.HashUtils;

public final class TryTrialAction implements PaywallAction {
    public final int durationDays;

    public TryTrialAction(int durationDays) {
        this.durationDays = durationDays;
    }

    public final boolean equals(final Object o) {
        return this == o || (o instanceof TryTrialAction && this.durationDays == ((TryTrialAction) o).durationDays);
    }

    public final int hashCode() {
        // Integer.hashCode returns the value itself, so a 7-day trial hashes to 7.
        return Integer.hashCode(this.durationDays);
    }

    public final String toString() {
        return HashUtils.formatToString(this.durationDays, "TryTrial(durationDays=", ")");
    }
}
