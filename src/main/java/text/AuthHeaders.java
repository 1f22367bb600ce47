package text;

/**
 * StringBuilder steps the optimizer pulled out of generated toString() methods.
 */
public final class AuthHeaders {
    private AuthHeaders() {
    }

    public static String concat(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    public static String wrap(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    public static StringBuilder appendBooleanPair(StringBuilder builder, boolean first, String label, boolean second, String next) {
        builder.append(first);
        builder.append(label);
        builder.append(second);
        builder.append(next);
        return builder;
    }

    /** value + label + second + next, left open for the caller to finish. */
    public static StringBuilder startKey(Object value, String label, Object second, String next) {
        StringBuilder builder = new StringBuilder();
        builder.append(value);
        builder.append(label);
        builder.append(second);
        builder.append(next);
        return builder;
    }
}
