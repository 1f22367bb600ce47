/*
 * Holds one outgoing SMS message as an item; as a data class, two items are equal only when every
 * field, ts included, matches.
 */
package com.evrilin.ui.conversation.base.presentation.adapter

import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.OutPayload
import com.evrilin.domain.entity.Sender

data class OutSmsMessageItem(
    override val id: String,
    val payload: OutPayload.Sms,
    override val deliveryStatus: Message.DeliveryStatus,
    override val sender: Sender?,
    private val ts: Long
) : ItemWithTime(ts), MessageItem, ItemWithSender
