/*
 * Pairs an OutPayload.File with its id, delivery status, nullable sender and a timestamp passed up
 * to ItemWithTime, in the same way as the sibling item classes.
 */
package com.evrilin.ui.conversation.base.presentation.adapter

import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.OutPayload
import com.evrilin.domain.entity.Sender

data class OutFileMessageItem(
    override val id: String,
    val payload: OutPayload.File,
    override val deliveryStatus: Message.DeliveryStatus,
    override val sender: Sender?,
    private val ts: Long
) : ItemWithTime(ts), MessageItem, ItemWithSender
