/*
 * Immutable wrapper carrying a single conversation id; ConversationFilter kind 0 expects it.
 */
package app.flow.ops;

import com.evrilin.domain.entity.ConversationBo;

public final class ConversationRef {
    public final ConversationBo.Id conversationId;

    public ConversationRef(ConversationBo.Id conversationId) {
        this.conversationId = conversationId;
    }
}
