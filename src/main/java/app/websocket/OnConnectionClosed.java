/*
 * WebSocketEvent reporting a closed connection along with its ShutdownReason. equals, hashCode and
 * toString all use that reason, so two events whose reasons have the same code and text are equal.
 */
package app.websocket;

public final class OnConnectionClosed extends WebSocketEvent {

    public final ShutdownReason shutdownReason;

    public OnConnectionClosed(ShutdownReason shutdownReason) {
        this.shutdownReason = shutdownReason;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object)
            return true;
        if (object instanceof OnConnectionClosed) {
            OnConnectionClosed other = (OnConnectionClosed)object;
            // Uses ShutdownReason.equals; a null reason throws NullPointerException.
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
        return "OnConnectionClosed(shutdownReason=" + shutdownReason + ")";
    }
}
