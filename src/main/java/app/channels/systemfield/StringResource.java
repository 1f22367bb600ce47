/*
 * Wraps an Android string resource id in a value type whose equality, hash and text form depend on
 * that id alone, so two instances built from the same id are interchangeable in comparisons and as
 * map keys.
 */
package app.channels.systemfield;

import util.HashUtils;

public final class StringResource {
    public final int resId;

    public StringResource(int i) {
        this.resId = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StringResource)) {
            return false;
        }
        return this.resId == ((StringResource) obj).resId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.resId);
    }

    @Override
    public final String toString() {
        return HashUtils.buildString(this.resId, "StringResource(id=", ")");
    }
}
