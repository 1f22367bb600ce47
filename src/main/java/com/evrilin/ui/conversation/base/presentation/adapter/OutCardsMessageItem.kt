/*
 * Has the same fields as the single-card item but carries an OutPayload.Cards; data class equality
 * compares all five constructor values, ts included.
 */
package com.evrilin.ui.conversation.base.presentation.adapter

import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.OutPayload
import com.evrilin.domain.entity.Sender

data class OutCardsMessageItem(
    override val id: String,
    val payload: OutPayload.Cards,
    override val deliveryStatus: Message.DeliveryStatus,
    override val sender: Sender?,
    private val ts: Long
) : ItemWithTime(ts), MessageItem, ItemWithSender
