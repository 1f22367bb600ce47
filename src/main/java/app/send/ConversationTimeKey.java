/*
 * Keys a conversation id to a timestamp; the id must be non-null, and the timestamp may be any
 * long. It has no equals override, so two keys compare by identity.
 */
package app.send;

import com.evrilin.domain.entity.ConversationBo;

import java.util.Objects;

public class ConversationTimeKey {

    public final ConversationBo.Id conversationId;
    public final long timestamp;

    public ConversationTimeKey(ConversationBo.Id conversationId, long timestamp) {
        this.conversationId = Objects.requireNonNull(conversationId);
        this.timestamp = timestamp;
    }
}
