/*
 * Result value for a denied permission, carrying whether a rationale should be shown. Equality and
 * hash depend only on that flag, so two denials with the same flag are interchangeable.
 */
package app.livechat.ui;

import com.google.android.gms.internal.measurement.r4_2;

import app.util3.MiscUtils;

public final class DeniedResult extends MiscUtils {
    public final boolean shouldShowRationale;

    public DeniedResult(boolean shouldShowRationale) {
        this.shouldShowRationale = shouldShowRationale;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeniedResult)) {
            return false;
        }
        DeniedResult deniedResult = (DeniedResult) obj;
        return this.shouldShowRationale == deniedResult.shouldShowRationale;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.shouldShowRationale);
    }

    @Override
    public final String toString() {
        // The text is built by r4_2.l from the prefix, the suffix and the flag.
        return r4_2.l("Denied(shouldShowRationale=", ")", this.shouldShowRationale);
    }
}
