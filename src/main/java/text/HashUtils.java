package text;

/** toString() steps the optimizer pulled out. */
public final class HashUtils {
    private HashUtils() {
    }

    /** prefix + first + label + second + suffix. */
    public static String join(String prefix, int first, String label, int second, String suffix) {
        return prefix + first + label + second + suffix;
    }

    public static String concat(String prefix, int first, String label, int second, String suffix) {
        return join(prefix, first, label, second, suffix);
    }
}
