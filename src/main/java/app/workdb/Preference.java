/*
 * Immutable key with a Long value, with value-based equality, hashing and a readable toString.
 */
package app.workdb;

public final class Preference {
    public final String key;
    public final Long value;

    public Preference(final String key, final Long value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public String toString() {
        return "Preference(key=" + this.key + ", value=" + this.value + ")";
    }

    @Override
    public int hashCode() {
        // Key hash times 31 plus value hash; a key hashing to 2 with value 5 gives 2*31+5 = 67.
        // Both key and value must be non-null here and in equals.
        int keyHash = this.key.hashCode() * 31;
        return keyHash + this.value.hashCode();
    }

    @Override
    public boolean equals(final Object other) {
        // Same instance is equal at once; otherwise equal only to another Preference whose key and
        // value are both equal.
        if (this != other) {
            if (other instanceof Preference) {
                Preference that = (Preference) other;
                if (this.key.equals(that.key) && this.value.equals(that.value)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
