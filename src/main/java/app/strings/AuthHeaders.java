package app.strings;

/** R8-outlined toString step: appends a name and a separator char to the builder. */
public final class AuthHeaders {
    private AuthHeaders() {
    }

    public static String joinWithChar(StringBuilder sb, String name, char separator) {
        sb.append(name);
        sb.append(separator);
        return sb.toString();
    }
}
