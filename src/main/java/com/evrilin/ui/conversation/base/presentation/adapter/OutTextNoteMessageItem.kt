/*
 * Carries the same fields and OutPayload.Text payload as OutTextMessageItem, so only this class
 * type marks the item as a note.
 */
package com.evrilin.ui.conversation.base.presentation.adapter

import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.OutPayload
import com.evrilin.domain.entity.Sender

data class OutTextNoteMessageItem(
        override val id: String,
        val payload: OutPayload.Text,
        override val deliveryStatus: Message.DeliveryStatus,
        override val sender: Sender?,
        private val ts: Long
) : ItemWithTime(ts), MessageItem, ItemWithSender
