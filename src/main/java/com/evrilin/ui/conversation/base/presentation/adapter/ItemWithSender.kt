/*
 * Exposes a row's optional sender and its delivery status.
 */
package com.evrilin.ui.conversation.base.presentation.adapter

import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.Sender

interface ItemWithSender {
    val sender: Sender?
    val deliveryStatus: Message.DeliveryStatus
}
