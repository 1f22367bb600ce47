/*
 * Singleton result for a granted permission. Every GrantedResult equals every other, so a fixed
 * hash code keeps equals and hashCode consistent.
 */
package app.livechat.ui;

import app.util3.MiscUtils;

public final class GrantedResult extends MiscUtils {
    public static final GrantedResult INSTANCE = new GrantedResult();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof GrantedResult;
    }

    @Override
    public final int hashCode() {
        return -836524567;
    }

    @Override
    public final String toString() {
        return "Granted";
    }
}
