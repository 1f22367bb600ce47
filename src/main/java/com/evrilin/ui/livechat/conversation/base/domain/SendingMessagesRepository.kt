/*
 * Declares storage for messages being sent, keyed by client id. It covers adding entries, removing
 * them in bulk, looking them up, observing them for one conversation and channel, and updating
 * their delivery status. Both update methods return nullable send data.
 */
package com.evrilin.ui.livechat.conversation.base.domain

import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.Message
import kotlinx.coroutines.flow.Flow

interface SendingMessagesRepository {

    fun observeSendId(): Flow<Long>

    suspend fun addMessageSendData(data: MessageSendDataBo)

    suspend fun removeSendMessageData(clientIds: List<String>)

    fun observeMessageSendData(
        conversationId: Conversation.Id,
        channelId: ChannelId
    ): Flow<List<MessageSendDataBo>>

    suspend fun getMessageSendData(clientId: String): MessageSendDataBo?

    suspend fun updateDeliveryStatus(
        clientId: String,
        status: Message.DeliveryStatus
    ): MessageSendDataBo?

    suspend fun updateDeliveryStatusAndTimestamp(
        clientId: String,
        status: Message.DeliveryStatus,
        timestamp: Long
    ): MessageSendDataBo?

}
