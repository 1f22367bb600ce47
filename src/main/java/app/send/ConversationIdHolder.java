/*
 * Holds one conversation id, which must be non-null; a null argument throws NullPointerException.
 */
package app.send;

import com.evrilin.domain.entity.ConversationBo;

import java.util.Objects;

public class ConversationIdHolder {

    public final ConversationBo.Id conversationId;

    public ConversationIdHolder(ConversationBo.Id conversationId) {
        this.conversationId = Objects.requireNonNull(conversationId);
    }
}
