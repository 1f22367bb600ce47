/*
 * Holds an OutPayload.ContextCards payload with its id, delivery status, optional sender and
 * timestamp; every property is read-only, so a new delivery status needs copy().
 */
package com.evrilin.ui.conversation.base.presentation.adapter

import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.OutPayload
import com.evrilin.domain.entity.Sender

data class OutContextCardsMessageItem(
    override val id: String,
    val payload: OutPayload.ContextCards,
    override val deliveryStatus: Message.DeliveryStatus,
    override val sender: Sender?,
    private val ts: Long
) : ItemWithTime(ts), MessageItem, ItemWithSender
