/*
 * Carries an outgoing MMS message's id, OutPayload.Mms payload, delivery status, nullable sender
 * and timestamp.
 */
package com.evrilin.ui.conversation.base.presentation.adapter

import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.OutPayload
import com.evrilin.domain.entity.Sender

/**
 * Calling copy with a new deliveryStatus keeps every other value, including the private ts.
 */
data class OutMmsMessageItem(
    override val id: String,
    val payload: OutPayload.Mms,
    override val deliveryStatus: Message.DeliveryStatus,
    override val sender: Sender?,
    private val ts: Long,
) : ItemWithTime(ts), MessageItem, ItemWithSender
