/*
 * Bundles one OutPayload.Card with its id, delivery status and nullable sender; the private ts is
 * passed only to the ItemWithTime superclass constructor.
 */
package com.evrilin.ui.conversation.base.presentation.adapter

import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.OutPayload
import com.evrilin.domain.entity.Sender

data class OutCardMessageItem(
    override val id: String,
    val payload: OutPayload.Card,
    override val deliveryStatus: Message.DeliveryStatus,
    override val sender: Sender?,
    private val ts: Long
) : ItemWithTime(ts), MessageItem, ItemWithSender
