/*
 * Has the same fields as OutGifMessageItem, so only the class itself tells this item apart from
 * that one.
 */
package com.evrilin.ui.conversation.base.presentation.adapter

import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.OutPayload
import com.evrilin.domain.entity.Sender

/**
 * The sender may be null, and ts reaches ItemWithTime and counts in the generated equals.
 */
data class OutGifNoteMessageItem(
    override val id: String,
    val payload: OutPayload.Gif,
    override val deliveryStatus: Message.DeliveryStatus,
    override val sender: Sender?,
    private val ts: Long,
) : ItemWithTime(ts), MessageItem, ItemWithSender
