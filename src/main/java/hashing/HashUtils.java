package hashing;

/** hashCode() steps the optimizer pulled out of generated data classes. */
public final class HashUtils {
    private HashUtils() {
    }

    /** (hash + value.hashCode()) * multiplier */
    public static int combine(int hash, int multiplier, Object value) {
        return (hash + value.hashCode()) * multiplier;
    }

    /** (Double.hashCode(value) + hash) * multiplier */
    public static int combine(double value, int hash, int multiplier) {
        return (Double.hashCode(value) + hash) * multiplier;
    }
}
