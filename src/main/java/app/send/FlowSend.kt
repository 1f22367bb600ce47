/*
 * Holds one pending flow send and maps it onto ConversationMeta the same way as the file variant,
 * with clientId as the name, message as the status and sendId as the timestamp. Equality and
 * hashing use all five constructor values.
 */
package app.send

import app.messaging.FlowShortBo
import app.messaging.Message2
import com.evrilin.domain.entity.ConversationBo

class FlowSend(
    val sendId: Long,
    val clientId: String,
    val conversationId: ConversationBo.Id,
    val message: Message2,
    val flow: FlowShortBo
) : ConversationMeta() {

    override fun getName(): String = clientId

    override fun getStatus(): Message2 = message

    override fun getTimestamp(): Long = sendId

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FlowSend) return false
        return sendId == other.sendId &&
            clientId == other.clientId &&
            conversationId == other.conversationId &&
            message == other.message &&
            flow == other.flow
    }

    /**
     * Combines the same five fields that equals checks, so instances that compare equal also
     * produce the same hash.
     */
    override fun hashCode(): Int {
        var result = sendId.hashCode()
        result = 31 * result + clientId.hashCode()
        result = 31 * result + conversationId.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + flow.hashCode()
        return result
    }

    override fun toString(): String =
        "Flow(sendId=$sendId, clientId=$clientId, conversationId=$conversationId, message=$message, flow=$flow)"
}
