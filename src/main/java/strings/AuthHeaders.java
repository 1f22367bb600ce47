package strings;

/**
 * StringBuilder steps the optimizer pulled out of generated toString() methods
 * ("Name(field=" + value + ")" and the like).
 */
public final class AuthHeaders {
    private AuthHeaders() {
    }

    public static String concat(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    public static String wrapValue(Object value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String wrapText(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    /** prefix + value + label + number + next, left open for the caller to finish. */
    public static StringBuilder buildLabel(int number, String prefix, Object value, String label, String next) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(label);
        builder.append(number);
        builder.append(next);
        return builder;
    }

    public static StringBuilder appendPair(StringBuilder builder, boolean first, String label, boolean second, String next) {
        builder.append(first);
        builder.append(label);
        builder.append(second);
        builder.append(next);
        return builder;
    }
}
