/*
 * Immutable width and height pair with value equality: two instances are equal exactly when both
 * fields match, and the hash mixes both fields so equal pairs hash alike.
 */
package app.pagination;

import text.HashUtils;

public final class Dimensions {
    public final int width;
    public final int height;

    public Dimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(obj instanceof Dimensions)) {
            return false;
        }
        Dimensions dimensions = (Dimensions) obj;
        return this.width == dimensions.width && this.height == dimensions.height;
    }

    @Override
    public final int hashCode() {
        // Width times 31 plus height: width 2 and height 3 give 2*31+3 = 65, while width 3 and
        // height 2 give 95.
        return Integer.hashCode(this.height) + (Integer.hashCode(this.width) * 31);
    }

    @Override
    public final String toString() {
        int width = this.width;
        return HashUtils.join("Dimensions(width=", width, ", height=", this.height, ")");
    }
}
