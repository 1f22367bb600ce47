package util;

/**
 * The hash step the data classes' hashCode() methods call: adds the hash of an int field to the
 * running hash and multiplies by the prime for the next field.
 */
public final class Hashing {

    private Hashing() {
    }

    public static int combine(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }
}
