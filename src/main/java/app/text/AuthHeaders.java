package app.text;

/** StringBuilder steps the optimizer pulled out of generated toString() methods. */
public final class AuthHeaders {
    private AuthHeaders() {
    }

    public static String concat(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    public static String surround(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    public static String wrap(Object value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** prefix + first + label + second + next, left open for the caller to finish. */
    public static StringBuilder concatArgs(String prefix, Object first, String label, Object second, String next) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(first);
        builder.append(label);
        builder.append(second);
        builder.append(next);
        return builder;
    }

    public static StringBuilder startBuilder(String prefix, Object first, String label, Object second, String next) {
        return concatArgs(prefix, first, label, second, next);
    }
}
