/*
 * Maps a conversation's last message to what a list row shows: preview text, a status badge and an
 * optional timestamp. Preview text comes from each payload's own asText mapping. Status branches
 * on the payload's direction. Incoming messages show NEW while still SENT, outgoing messages show
 * SENT or READ on two channels, and system messages show NOTIFY only for admin notifications.
 */
package com.evrilin.ui.livechat3.conversationlist.base.presentation

import com.evrilin.R
import com.evrilin.design.compose.v2.value.TextValue2
import com.evrilin.design.compose.v2.value.toTextValueResource
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.InPayload
import com.evrilin.domain.entity.LastMessage
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.OutPayload
import com.evrilin.domain.entity.SystemPayload
import com.evrilin.domain.entity.UnknownPayload
import com.evrilin.ui.livechat3.conversationlist.base.presentation.items.ConversationItemVs

/**
 * A null last message yields the unknown-message text rather than null. Null can still come back
 * when a payload's asText returns null.
 */
fun LastMessage?.toLastMessageText(): TextValue2? {
    return if (this == null) {
        R.string.unknown_message.toTextValueResource()
    } else {
        when (payload) {
            is InPayload -> payload.asText()
            is OutPayload -> payload.asText()
            is SystemPayload -> payload.asText()
            is UnknownPayload -> R.string.unknown_message.toTextValueResource()
        }
    }
}

/**
 * Unknown payloads fall to the else branch and get no status badge.
 */
fun LastMessage.toStatus(): ConversationItemVs.Status? {
    return when (payload) {
        is InPayload -> toIncomingMessageStatus()
        is OutPayload -> toOutgoingMessageStatus()
        is SystemPayload -> toSystemMessageStatus()
        else -> null
    }
}

/**
 * Zero counts as no timestamp, so 0L becomes null while a value such as 5L passes through
 * unchanged.
 */
fun Long.normalizeLastMessageTimestamp(): Long? {
    return if (this == 0L) {
        null
    } else {
        this
    }
}

/**
 * An incoming message counts as NEW only while its delivery status is SENT; READ, for example,
 * gives null.
 */
private fun LastMessage.toIncomingMessageStatus(): ConversationItemVs.Status? {
    return if (deliveryStatus == Message.DeliveryStatus.SENT) {
        ConversationItemVs.Status.NEW
    } else {
        null
    }
}

// Outgoing delivery status is only shown for Facebook channels.
private fun LastMessage.toOutgoingMessageStatus(): ConversationItemVs.Status? {
    return if (channelId == ChannelId.Facebook || channelId == ChannelId.FbGuestChat) {
        deliveryStatus.toOutgoingMessageStatus()
    } else {
        null
    }
}

private fun LastMessage.toSystemMessageStatus(): ConversationItemVs.Status? {
    return when (payload) {
        is SystemPayload.NotifyAdminLc -> ConversationItemVs.Status.NOTIFY
        else -> null
    }
}

/**
 * Any delivery status other than SENT or READ gives no badge.
 */
private fun Message.DeliveryStatus.toOutgoingMessageStatus(): ConversationItemVs.Status? {
    return when (this) {
        Message.DeliveryStatus.SENT -> ConversationItemVs.Status.SENT
        Message.DeliveryStatus.READ -> ConversationItemVs.Status.READ
        else -> null
    }
}
