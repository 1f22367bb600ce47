/*
 * Immutable screen state holding whether the rate prompt is visible, with equality and hashing
 * based on that single flag.
 */
package app.syvotro.success;

import com.google.android.gms.internal.measurement.r4_2;

public final class RateState {
    public final boolean isRateVisible;

    public RateState(boolean isRateVisible) {
        this.isRateVisible = isRateVisible;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RateState)) {
            return false;
        }
        return this.isRateVisible == ((RateState) obj).isRateVisible;
    }

    @Override
    public final int hashCode() {
        // Equal states hash alike because only the flag is used; two RateState(true) instances are
        // equal and share a hash code.
        return Boolean.hashCode(this.isRateVisible);
    }

    @Override
    public final String toString() {
        // The label reads SyvoTroSuccessVs rather than RateState, so logs show that name.
        return r4_2.l("SyvoTroSuccessVs(isRateVisible=", ")", this.isRateVisible);
    }
}
