/*
 * Singleton FilterState with no data: every NoFilter equals every other, hashCode is a fixed
 * constant, and toString gives None.
 */
package app.filter.ui;

public final class NoFilter implements FilterState {
    public static final NoFilter INSTANCE = new NoFilter();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NoFilter)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -1230969985;
    }

    public final String toString() {
        return "None";
    }
}
