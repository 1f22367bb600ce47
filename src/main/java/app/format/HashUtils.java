package app.format;

/** R8-outlined toString step: prefix + value + suffix. */
public final class HashUtils {
    private HashUtils() {
    }

    public static String wrapValue(Object value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
