package util;

/**
 * The data-class hashCode/toString steps under the name some files import; built once in
 * app.ui.lambdas.HashUtils, these hand on to it.
 */
public final class HashUtils {

    private HashUtils() {
    }

    /** (hash + hash of value) * multiplier */
    public static int combine(int hash, int multiplier, boolean value) {
        return app.ui.lambdas.HashUtils.combine(hash, multiplier, value);
    }

    /** prefix + value + suffix */
    public static String buildString(int value, String prefix, String suffix) {
        return app.ui.lambdas.HashUtils.formatWithPrefix(value, prefix, suffix);
    }
}
