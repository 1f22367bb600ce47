/*
 * Defines a ThreadEvent that carries one conversation DTO, whose equality, hash and string form
 * depend on that conversation alone.
 */
package app.pageevents;

import com.evrilin.data.api.dto.ConversationDto;

public final class ThreadUpdated extends ThreadEvent {

    public final ConversationDto conversation;

    public ThreadUpdated(ConversationDto conversation) {
        this.conversation = conversation;
    }

    @Override
    public final boolean equals(Object object) {
        // Equal only to another ThreadUpdated holding an equal conversation. ThreadRead and
        // ThreadMessaged with the same conversation differ, and a null conversation throws here.
        if (this != object) {
            if (object instanceof ThreadUpdated) {
                ThreadUpdated object2 = (ThreadUpdated) object;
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
        return "ThreadUpdated(conversation=" + conversation + ")";
    }
}
