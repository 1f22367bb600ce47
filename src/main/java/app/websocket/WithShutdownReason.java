/*
 * ShutdownState that carries a ShutdownReason. Equality and hashing use that reason, while
 * toString labels the value WithReason.
 */
package app.websocket;

public final class WithShutdownReason extends ShutdownState {
    public final ShutdownReason shutdownReason;

    public WithShutdownReason(ShutdownReason shutdownReason) {
        this.shutdownReason = shutdownReason;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object)
            return true;
        if (object instanceof WithShutdownReason) {
            WithShutdownReason other = (WithShutdownReason)object;
            // Equal when both the code and the reason text match, checked through
            // ShutdownReason.equals; a null reason throws NullPointerException.
            return shutdownReason.equals(other.shutdownReason);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return shutdownReason.hashCode();
    }

    @Override
    public final String toString() {
        return "WithReason(shutdownReason=" + shutdownReason + ")";
    }
}
