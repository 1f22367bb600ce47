/*
 * Takes the same OutPayload.File payload as OutFileMessageItem, so only the class itself tells a
 * note apart from a plain file message.
 */
package com.evrilin.ui.conversation.base.presentation.adapter

import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.OutPayload
import com.evrilin.domain.entity.Sender

data class OutFileNoteMessageItem(
    override val id: String,
    val payload: OutPayload.File,
    override val deliveryStatus: Message.DeliveryStatus,
    override val sender: Sender?,
    private val ts: Long
) : ItemWithTime(ts), MessageItem, ItemWithSender
