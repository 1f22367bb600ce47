/*
 * Maps a conversation's last message to what its list row shows: a preview text and a status
 * badge. Text is delegated to the payload asText extensions, while the status picks a helper by
 * payload kind, and the incoming and outgoing helpers then read the delivery status.
 */
package com.evrilin.ui.livechat.conversationlist.base.presentation

import com.evrilin.R
import com.evrilin.design.compose.v2.value.TextValue2
import com.evrilin.design.compose.v2.value.toTextValueResource
import com.evrilin.domain.entity.InPayload
import com.evrilin.domain.entity.LastMessage
import com.evrilin.domain.entity.Message.DeliveryStatus
import com.evrilin.domain.entity.OutPayload
import com.evrilin.domain.entity.SystemPayload
import com.evrilin.domain.entity.UnknownPayload
import com.evrilin.ui.livechat.conversationlist.base.presentation.items.ConversationItemVs.Status

/**
 * A null message still yields the unknown-message text; the result is null only when
 * OutPayload.asText returns null, as for an OtnRequest without text.
 */
internal fun LastMessage?.toLastMessageText(): TextValue2? {
    return when (this) {
        null -> R.string.unknown_message.toTextValueResource()

        else ->
            when (val payload = this.payload) {
                is InPayload -> payload.asText()
                is OutPayload -> payload.asText()
                is SystemPayload -> payload.asText()
                is UnknownPayload -> R.string.unknown_message.toTextValueResource()
            }
    }
}

/**
 * Any payload outside the three known kinds, such as UnknownPayload, gets no badge.
 */
internal fun LastMessage.toStatus(): Status? {
    return when (payload) {
        is InPayload -> toIncomingMessageStatus()
        is OutPayload -> toOutgoingMessageStatus()
        is SystemPayload -> toSystemMessageStatus()
        else -> null
    }
}

/**
 * Incoming messages show NEW only while SENT; any other delivery status shows nothing.
 */
private fun LastMessage.toIncomingMessageStatus(): Status? {
    return when (deliveryStatus) {
        DeliveryStatus.SENT -> Status.NEW
        else -> null
    }
}

private fun LastMessage.toOutgoingMessageStatus(): Status? {
    return when (deliveryStatus) {
        DeliveryStatus.SENT -> Status.SENT
        DeliveryStatus.READ -> Status.READ
        else -> null
    }
}

/**
 * Ignores deliveryStatus: only NotifyAdminLc system messages get NOTIFY.
 */
private fun LastMessage.toSystemMessageStatus(): Status? {
    return when (this.payload) {
        is SystemPayload.NotifyAdminLc -> Status.NOTIFY
        else -> null
    }
}
