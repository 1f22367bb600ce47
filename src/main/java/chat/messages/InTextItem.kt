/*
 * Holds one incoming text message: id, timestamp, optional reactions, meta and reply, plus its
 * text. The timestamp doubles as the ProgressSource duration. Equality compares all six
 * properties, and the hash is built from the same six, so equal items hash alike.
 */
package chat.messages

import messaging.reply.MessageReplyVs
import app.strings.AuthHeaders
import app.ui.lambdas.HashUtils
import app.ui.loading.MessageMeta
import app.ui.loading.ProgressSource
import textvalue.Text

class InTextItem(
    override val id: String,
    val timestamp: Long,
    val reactions: String?,
    val meta: MessageMeta?,
    val text: Text,
    val reply: MessageReplyVs?
) : ProgressSource {

    override val duration: Long get()= timestamp

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InTextItem) return false

        if (id != other.id) return false
        if (timestamp != other.timestamp) return false
        if (reactions != other.reactions) return false
        if (meta != other.meta) return false
        if (text != other.text) return false
        if (reply != other.reply) return false

        return true
    }

    override fun hashCode(): Int {
        // Id and timestamp are folded first through HashUtils.mixLong; each remaining property is
        // then added, with null counting as 0, multiplying by 31 between steps.
        val combined = HashUtils.mixLong(id.hashCode() * 31, 31, timestamp)
        var result = (combined + (reactions?.hashCode() ?: 0)) * 31
        result = (result + (meta?.hashCode() ?: 0)) * 31
        result = (text.hashCode() + result) * 31
        return result + (reply?.hashCode() ?: 0)
    }

    override fun toString(): String {
        // The label reads InTextItemVs, and the remaining properties follow in declaration order.
        return AuthHeaders.startBuilder(timestamp, "InTextItemVs(id=", id, ", messageId=")
            .append(", reactions=").append(reactions)
            .append(", meta=").append(meta)
            .append(", text=").append(text)
            .append(", reply=").append(reply)
            .append(")")
            .toString()
    }
}
