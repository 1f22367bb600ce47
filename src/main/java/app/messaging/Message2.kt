/*
 * Immutable record of one conversation message, holding its id, direction, delivery status,
 * payload, channel, timestamp and sortId, plus an optional reply, reactions and tags. Eight fields
 * must be given: id, conversationId, deliveryStatus, type, payload, channelId, timestamp and
 * sortId. All the others default to null, except blockIndex, which defaults to zero.
 */
package app.messaging

import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Message.Id
import app.data.model.PageUserId

data class Message2(
        val id: Id,
        val blockIndex: Int = 0,
        val clientId: String? = null,
        val conversationId: PageUserId,
        val sender: Sender? = null,
        val deliveryStatus: DeliveryStatus,
        val type: MessageDirection,
        val payload: Base,
        val reply: Reply? = null,
        val channelId: ChannelId,
        val timestamp: Long,
        val sortId: Long,
        val reactionsEmoji: List<ReactionN>? = null,
        val mId: String? = null,
        val messageTag: String? = null,
        val otnReasonId: Long? = null,
) {

    /**
     * Returns a copy that differs only in its reactions, leaving the original unchanged; passing
     * null clears them.
     */
    fun withReactions(reactions: List<ReactionN>?): Message2 = copy(reactionsEmoji = reactions)

    /**
     * The printed label is Message, not the class name Message2.
     */
    override fun toString(): String {
        return "Message(id=${id}, blockIndex=$blockIndex, clientId=$clientId, conversationId=$conversationId, sender=${sender}, deliveryStatus=$deliveryStatus, type=$type, payload=$payload, reply=$reply, channelId=$channelId, timestamp=$timestamp, sortId=$sortId, reactionsEmoji=$reactionsEmoji, mId=$mId, messageTag=$messageTag, otnReasonId=$otnReasonId)"
    }
}
