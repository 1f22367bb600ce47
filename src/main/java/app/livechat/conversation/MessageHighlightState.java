/*
 * Immutable value naming the message id to highlight and whether to scroll to it, with equals and
 * hashCode over both fields.
 */
package app.livechat.conversation;

public final class MessageHighlightState {
    public final boolean scroll;
    public final long messageId;

    public MessageHighlightState(long messageId, boolean z) {
        this.messageId = messageId;
        this.scroll = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof MessageHighlightState)) {
                return false;
            }
            MessageHighlightState messageHighlightState = (MessageHighlightState) obj;
            if (this.messageId != messageHighlightState.messageId || this.scroll != messageHighlightState.scroll) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long j = this.messageId;
        // Example: messageId 1 and scroll true give Long.hashCode(1) * 31 + Boolean.hashCode(true)
        // = 31 + 1231 = 1262.
        return Boolean.hashCode(this.scroll) + (Long.hashCode(j) * 31);
    }

    @Override
    public final String toString() {
        // The text is labelled MessageHighlightVs, not with the class name.
        return "MessageHighlightVs(messageId=" + this.messageId + ", scroll=" + this.scroll + ")";
    }

}
