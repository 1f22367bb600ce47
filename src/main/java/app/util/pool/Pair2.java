/*
 * Immutable key and value pair with value equality. Two pairs are equal when both keys and both
 * values are equal, and the hash XORs the two field hashes, so equal pairs hash alike. hashCode
 * calls methods on both fields, so both must be non-null.
 */
package app.util.pool;

import app.model.PairValue;

public final class Pair2 {
    public final PairValue value;
    public final String key;

    public Pair2(String key, PairValue value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (obj instanceof Pair2) {
            final Pair2 pair = (Pair2) obj;
            return (pair.key.equals(this.key) && pair.value.equals(this.value));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final int left = this.key.hashCode();
        final int right = this.value.hashCode();
        return left ^ right;
    }

    @Override
    public final String toString() {
        return "Pair{" + this.key + " " + this.value + "}";
    }
}
