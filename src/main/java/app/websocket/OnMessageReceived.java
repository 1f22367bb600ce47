/*
 * WebSocketEvent carrying an incoming AppUtils message, such as TextMessage or BytesMessage.
 * equals, hashCode and toString use that message alone.
 */
package app.websocket;

import app.util3.AppUtils;

public final class OnMessageReceived extends WebSocketEvent {
    public final AppUtils message;

    public OnMessageReceived(AppUtils message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object)
            return true;
        if (object instanceof OnMessageReceived) {
            OnMessageReceived other = (OnMessageReceived)object;
            // Uses the message's own equals; a null message throws NullPointerException.
            return message.equals(other.message);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return message.hashCode();
    }

    @Override
    public final String toString() {
        return "OnMessageReceived(message=" + this.message + ")";
    }
}
