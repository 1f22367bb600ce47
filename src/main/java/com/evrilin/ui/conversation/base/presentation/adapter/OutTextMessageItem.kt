/*
 * Holds one outgoing text message as an item whose ts is passed to the ItemWithTime constructor
 * while staying private to this class.
 */
package com.evrilin.ui.conversation.base.presentation.adapter

import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.OutPayload
import com.evrilin.domain.entity.Sender

data class OutTextMessageItem(
        override val id: String,
        val payload: OutPayload.Text,
        override val deliveryStatus: Message.DeliveryStatus,
        override val sender: Sender?,
        private val ts: Long
) : ItemWithTime(ts), MessageItem, ItemWithSender
