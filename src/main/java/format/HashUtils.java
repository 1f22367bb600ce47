package format;

/** R8-outlined toString step: prefix + int value + suffix. */
public final class HashUtils {
    private HashUtils() {
    }

    public static String wrap(int value, String prefix, String suffix) {
        return app.ui.lambdas.HashUtils.formatWithPrefix(value, prefix, suffix);
    }
}
