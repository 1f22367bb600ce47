/*
 * Holds an outgoing message whose payload is OutPayload.Unknown, keeping the id, delivery status
 * and nullable sender that MessageItem and ItemWithSender declare.
 */
package com.evrilin.ui.conversation.base.presentation.adapter

import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.OutPayload
import com.evrilin.domain.entity.Sender

data class OutUnknownMessageItem(
        override val id: String,
        val payload: OutPayload.Unknown,
        override val deliveryStatus: Message.DeliveryStatus,
        override val sender: Sender?,
        private val ts: Long
) : ItemWithTime(ts), MessageItem, ItemWithSender
