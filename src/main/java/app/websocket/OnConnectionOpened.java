/*
 * WebSocketEvent reporting an opened connection and holding the socket as a plain Object. equals
 * and hashCode use that object, and toString passes it to HashUtils with a prefix and a closing
 * parenthesis.
 */
package app.websocket;

import app.format.HashUtils;

public final class OnConnectionOpened extends WebSocketEvent {
    public final Object webSocket;

    public OnConnectionOpened(Object webSocket) {
        this.webSocket = webSocket;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object)
            return true;
        if (object instanceof OnConnectionOpened) {
            OnConnectionOpened other = (OnConnectionOpened)object;
            // Uses the socket object's own equals; a null socket throws NullPointerException.
            return webSocket.equals(other.webSocket);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return webSocket.hashCode();
    }

    @Override
    public final String toString() {
        return HashUtils.wrapValue(webSocket, "OnConnectionOpened(webSocket=", ")");
    }
}
