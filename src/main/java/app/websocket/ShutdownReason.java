/*
 * A close code plus reason text, compared by both; NORMAL_CLOSURE is the shared value with code
 * 1000.
 */
package app.websocket;

public final class ShutdownReason {
    public static final ShutdownReason NORMAL_CLOSURE = new ShutdownReason(1000, "Normal closure");
    public final int code;
    public final String reason;

    public ShutdownReason(int code, String reason) {
        this.code = code;
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object)
            return true;
        if (object instanceof ShutdownReason) {
            ShutdownReason other = (ShutdownReason)object;
            if (code == other.code) {
                // Codes are compared first, so a null reason throws NullPointerException only when
                // the codes match.
                if (reason.equals(other.reason)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the code itself, so NORMAL_CLOSURE hashes to 31000 plus the
        // hash of its text.
        int hash = Integer.hashCode(code) * 31;
        return reason.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "ShutdownReason(code=" + code + ", reason=" + reason + ")";
    }
}
