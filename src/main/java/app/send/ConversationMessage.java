/*
 * Pairs a conversation id with message text; both are required, so a null for either throws
 * NullPointerException.
 */
package app.send;

import com.evrilin.domain.entity.ConversationBo;

import java.util.Objects;

public class ConversationMessage {

    public final ConversationBo.Id conversationId;
    public final String text;

    public ConversationMessage(ConversationBo.Id conversationId, String text) {
        this.conversationId = Objects.requireNonNull(conversationId);
        this.text = Objects.requireNonNull(text);
    }
}
