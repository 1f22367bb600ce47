/*
 * Read-only record of a message id, delivery status, direction, Base payload, channel id and
 * timestamp, with equality and hashing over all six fields.
 */
package app.messaging

import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Message.Id

class LastMessage(
    val id: Id,
    val deliveryStatus: DeliveryStatus,
    val type: MessageDirection,
    val payload: Base,
    val channelId: ChannelId,
    val timestamp: Long
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LastMessage) return false

        // Fields are compared in declaration order, and the first difference returns false;
        // payload equality depends on the equals of the concrete Base subclass.
        if (id != other.id) return false
        if (deliveryStatus != other.deliveryStatus) return false
        if (type != other.type) return false
        if (payload != other.payload) return false
        if (channelId != other.channelId) return false
        if (timestamp != other.timestamp) return false

        return true
    }

    override fun hashCode(): Int {
        // A 31-multiplier fold over the same six fields that equals checks, so equal instances get
        // equal hashes.
        var result = id.hashCode()
        result = 31 * result + deliveryStatus.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + payload.hashCode()
        result = 31 * result + channelId.hashCode()
        result = 31 * result + timestamp.hashCode()
        return result
    }

    override fun toString(): String {
        return "LastMessage(id=$id, deliveryStatus=$deliveryStatus, type=$type, payload=$payload, channelId=$channelId, timestamp=$timestamp)"
    }

}
