/*
 * Holds one outgoing question message as an adapter item, with its id, its delivery status and a
 * sender that may be null.
 */
package com.evrilin.ui.conversation.base.presentation.adapter

import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.OutPayload
import com.evrilin.domain.entity.Sender

data class OutQuestionMessageItem(
    override val id: String,
    val payload: OutPayload.Question,
    override val deliveryStatus: Message.DeliveryStatus,
    override val sender: Sender?,
    private val ts: Long
) : ItemWithTime(ts), MessageItem, ItemWithSender
