/*
 * DismissAction wrapping one PushAction; its equality, hash and text all come from that action.
 */
package app.conversation5;

import app.action.PushAction;

public final class PushMessageEvent extends DismissAction {
    public final PushAction pushMessage;

    public PushMessageEvent(PushAction pushMessage) {
        this.pushMessage = pushMessage;
    }

    public String toString() {
        return "Msg(pushMessage=" + this.pushMessage + ")";
    }

    /**
     * Throws NullPointerException if the event was constructed with a null pushMessage.
     */
    public int hashCode() {
        return this.pushMessage.hashCode();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PushMessageEvent) || !this.pushMessage.equals(((PushMessageEvent) obj).pushMessage)) {
            return false;
        }
        return true;
    }
}
