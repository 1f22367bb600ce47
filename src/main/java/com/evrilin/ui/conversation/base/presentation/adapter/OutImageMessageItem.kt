/*
 * Carries an outgoing image message's id, OutPayload.Image payload, delivery status, nullable
 * sender and timestamp.
 */
package com.evrilin.ui.conversation.base.presentation.adapter

import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.OutPayload
import com.evrilin.domain.entity.Sender

/**
 * Two items are equal only when id, payload, status, sender and ts all match.
 */
data class OutImageMessageItem(
    override val id: String,
    val payload: OutPayload.Image,
    override val deliveryStatus: Message.DeliveryStatus,
    override val sender: Sender?,
    private val ts: Long,
) : ItemWithTime(ts), MessageItem, ItemWithSender
