/*
 * Value wrapper around an int index that prints as Hour for 0 and Minute for 1. Equality and
 * hashing use only the index.
 */
package app.ui.lambdas;

public final class TimeUnit2 {
    public final int index;

    public TimeUnit2(int index) {
        this.index = index;
    }

    public final boolean equals(final Object other) {
        // A null argument fails this instanceof test, so it returns false.
        if (!(other instanceof TimeUnit2)) {
            return false;
        }
        final int index = this.index;
        final int index2 = ((TimeUnit2) other).index;
        return index == index2;
    }

    public final int hashCode() {
        return Integer.hashCode(this.index);
    }

    public final String toString() {
        final int index = this.index;
        if (index == 0) {
            return "Hour";
        }
        if (index == 1) {
            return "Minute";
        }
        // Any other index, such as 2 or -1, prints as an empty string but still equals another
        // instance with the same index.
        return "";
    }
}
