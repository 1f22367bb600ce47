/*
 * Carries an outgoing OtnRequest message's id, OutPayload.OtnRequest payload, delivery status,
 * nullable sender and timestamp.
 */
package com.evrilin.ui.conversation.base.presentation.adapter

import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.OutPayload
import com.evrilin.domain.entity.Sender

/**
 * MessageItem and ItemWithSender are met through the overridden id, deliveryStatus and sender,
 * while ts goes to the ItemWithTime constructor.
 */
data class OutOtnRequestMessageItem(
    override val id: String,
    val payload: OutPayload.OtnRequest,
    override val deliveryStatus: Message.DeliveryStatus,
    override val sender: Sender?,
    private val ts: Long,
) : ItemWithTime(ts), MessageItem, ItemWithSender
