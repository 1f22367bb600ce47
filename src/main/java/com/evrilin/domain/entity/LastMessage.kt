/*
 * Holds one message's id, delivery status, type, payload, channel id and Long timestamp.
 */
package com.evrilin.domain.entity

data class LastMessage(
    val id: Message.Id,
    val deliveryStatus: Message.DeliveryStatus,
    val type: Message.Type,
    val payload: Payload,
    val channelId: ChannelId,
    val timestamp: Long
)
