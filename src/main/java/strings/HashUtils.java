package strings;

/** toString() steps the optimizer pulled out: prefix + value + suffix; the int forms hand on to app.ui.lambdas.HashUtils. */
public final class HashUtils {
    private HashUtils() {
    }

    public static String formatToString(int value, String prefix, String suffix) {
        return app.ui.lambdas.HashUtils.formatWithPrefix(value, prefix, suffix);
    }

    public static String joinInt(int value, String prefix, String suffix) {
        return app.ui.lambdas.HashUtils.formatWithPrefix(value, prefix, suffix);
    }

    public static String format(int value, String prefix, String suffix) {
        return app.ui.lambdas.HashUtils.formatWithPrefix(value, prefix, suffix);
    }

    public static String wrap(Object value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
