/*
 * Defines a ThreadEvent that carries one conversation DTO, compared, hashed and printed by that
 * conversation alone.
 */
package app.pageevents;

import com.evrilin.data.api.dto.ConversationDto;

public final class ThreadMessaged extends ThreadEvent {

    public final ConversationDto conversation;

    public ThreadMessaged(ConversationDto conversation) {
        this.conversation = conversation;
    }

    @Override
    public final boolean equals(Object object) {
        // Equal only to another ThreadMessaged with an equal conversation. A ThreadRead or
        // ThreadUpdated with the same conversation is never equal, and a null conversation throws
        // here.
        if (this != object) {
            if (object instanceof ThreadMessaged) {
                ThreadMessaged object2 = (ThreadMessaged) object;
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
        return "ThreadMessaged(conversation=" + conversation + ")";
    }
}
