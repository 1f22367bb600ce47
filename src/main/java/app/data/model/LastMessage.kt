/*
 * Bundles one message's id, delivery status, direction (in the field named type), payload, channel
 * and timestamp as a single value.
 */
package app.data.model

import app.messaging.Base
import app.messaging.DeliveryStatus
import app.messaging.MessageDirection
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Message

data class LastMessage(
    val id: Message.Id,
    val deliveryStatus: DeliveryStatus,
    val type: MessageDirection,
    val payload: Base,
    val channelId: ChannelId,
    val timestamp: Long,
)
