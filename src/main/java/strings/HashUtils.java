package strings;

/** toString() steps the optimizer pulled out: prefix + value + suffix. */
public final class HashUtils {
    private HashUtils() {
    }

    public static String formatToString(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String joinInt(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String format(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String wrap(Object value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
