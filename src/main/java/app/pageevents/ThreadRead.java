/*
 * Defines a ThreadEvent that carries one conversation DTO, with equality, hash and text taken from
 * that conversation only.
 */
package app.pageevents;

import com.evrilin.data.api.dto.ConversationDto;

public final class ThreadRead extends ThreadEvent {

    public final ConversationDto conversation;

    public ThreadRead(ConversationDto conversation) {
        this.conversation = conversation;
    }

    @Override
    public final boolean equals(Object object) {
        // Matches only another ThreadRead with an equal conversation. Other event kinds with the
        // same conversation do not match, and a null conversation throws here.
        if (this != object) {
            if (object instanceof ThreadRead) {
                ThreadRead object2 = (ThreadRead) object;
                if (conversation.equals(object2.conversation)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return conversation.hashCode();
    }

    @Override
    public final String toString() {
        return "ThreadRead(conversation=" + conversation + ")";
    }
}
