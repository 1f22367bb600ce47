/*
 * WebSocketEvent reporting that a connection is closing, with the ShutdownReason. Equality and
 * hashing use only that reason, so closing events with the same code and text match.
 */
package app.websocket;

public final class OnConnectionClosing extends WebSocketEvent  {
    public final ShutdownReason shutdownReason;

    public OnConnectionClosing(ShutdownReason shutdownReason) {
        this.shutdownReason = shutdownReason;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object)
            return true;
        if (object instanceof OnConnectionClosing) {
            OnConnectionClosing other = (OnConnectionClosing)object;
            // Matches on the reason's code and text together; a null reason throws
            // NullPointerException.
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
        return "OnConnectionClosing(shutdownReason=" + shutdownReason + ")";
    }
}
