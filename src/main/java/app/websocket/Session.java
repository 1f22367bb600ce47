/*
 * Pairs an EventDispatcher with a SwitchingSubscriber as one value. equals requires both to match,
 * and hashCode combines them with the usual 31 multiplier.
 */
package app.websocket;

import app.socket.EventDispatcher;
import subscribers.SwitchingSubscriber;

public final class Session {
    public final EventDispatcher webSocket;
    public final SwitchingSubscriber webSocketDisposable;

    public Session(EventDispatcher webSocket, SwitchingSubscriber webSocketDisposable) {
        this.webSocket = webSocket;
        this.webSocketDisposable = webSocketDisposable;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object)
            return true;
        if (object instanceof Session) {
            Session other = (Session)object;
            // Checks webSocket first and skips the subscriber on a mismatch; null fields throw
            // NullPointerException.
            if (webSocket.equals(other.webSocket)) {
                if (webSocketDisposable.equals(other.webSocketDisposable)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The webSocket hash times 31 plus the subscriber hash, with wrapping on overflow; hashes
        // 2 and 5 give 67.
        int hash = webSocket.hashCode() * 31;
        return webSocketDisposable.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "Session(webSocket=" + webSocket + ", webSocketDisposable=" + webSocketDisposable + ")";
    }
}
