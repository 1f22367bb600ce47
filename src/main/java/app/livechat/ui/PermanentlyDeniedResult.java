/*
 * Singleton result for a permanently denied permission. equals accepts any instance of the class,
 * and the constant hash code stays consistent with that, even for instances made outside INSTANCE.
 */
package app.livechat.ui;

import app.util3.MiscUtils;

public final class PermanentlyDeniedResult extends MiscUtils {
    public static final PermanentlyDeniedResult INSTANCE = new PermanentlyDeniedResult();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof PermanentlyDeniedResult;
    }

    @Override
    public final int hashCode() {
        return -1147327516;
    }

    @Override
    public final String toString() {
        return "PermanentlyDenied";
    }
}
