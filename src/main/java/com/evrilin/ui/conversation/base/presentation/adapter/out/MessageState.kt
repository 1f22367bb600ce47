/*
 * Pairs a message id with its delivery status for AvatarCallback handlers.
 */
package com.evrilin.ui.conversation.base.presentation.adapter.out

import com.evrilin.domain.entity.Message

data class MessageState(val messageId: Message.Id,
                        val deliveryStatus: Message.DeliveryStatus)
