/*
 * Wraps an OutPayload.ContextCard with its id, delivery status and nullable sender; ts goes only
 * to ItemWithTime, yet it still counts in the generated equals and hashCode.
 */
package com.evrilin.ui.conversation.base.presentation.adapter

import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.OutPayload
import com.evrilin.domain.entity.Sender

data class OutContextCardMessageItem(
    override val id: String,
    val payload: OutPayload.ContextCard,
    override val deliveryStatus: Message.DeliveryStatus,
    override val sender: Sender?,
    private val ts: Long
) : ItemWithTime(ts), MessageItem, ItemWithSender
