/*
 * Stores and reads the send records of outgoing messages through the DAO, running every database
 * call on the injected database dispatcher. The observe methods turn DAO flows into business
 * objects, while the suspend methods wrap single DAO calls in withContext. Each status update
 * writes the row and reads it back inside one database transaction, so the caller gets the stored
 * row after the change.
 */
package com.evrilin.ui.livechat2.data

import com.evrilin.data.db.AppDatabase
import com.evrilin.data.db.dao.MessageSendDataDao
import com.evrilin.di.DbDispatcher
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.Message
import com.evrilin.ui.livechat2.domain.MessageSendDataBo
import com.evrilin.ui.livechat2.domain.SendingMessagesRepository
import com.evrilin.ui.livechat.conversation.base.data.toBo
import com.evrilin.ui.livechat.conversation.base.data.toDto
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import javax.inject.Inject

class SendingMessagesRepositoryImpl @Inject constructor(
    private val db: AppDatabase,
    private val messageSendDataDao: MessageSendDataDao,
    @DbDispatcher private val dbDispatcher: CoroutineDispatcher
) : SendingMessagesRepository {

    /**
     * flowOn moves the DAO flow and the mapping onto the database dispatcher, while collectors
     * keep their own context; for example, a stored last id of 41 emits 42.
     */
    override fun observeSendId(): Flow<Long> {
        return messageSendDataDao.observeSendId()
            .map {
                // Next send id follows the last stored one; starts at 0 when nothing is stored
                if (it != null) it + 1 else 0L
            }
            .flowOn(dbDispatcher)
    }

    override fun observeMessageSendData(
        conversationId: Conversation.Id,
        channelId: ChannelId
    ): Flow<List<MessageSendDataBo>> {
        // The conversation id is split into its page and user parts for the query, and each
        // emitted list is converted item by item.
        return messageSendDataDao.observeMessageSendData(
            pageId = conversationId.pageId,
            userId = conversationId.userId,
            channelId = channelId
        )
            .map { dtos -> dtos.map { it.toBo() } }
            .flowOn(dbDispatcher)
    }

    override suspend fun getMessageSendData(clientId: String): MessageSendDataBo? {
        return withContext(dbDispatcher) {
            messageSendDataDao.getMessageSendData(clientId)?.toBo()
        }
    }

    override suspend fun updateDeliveryStatus(clientId: String, status: Message.DeliveryStatus): MessageSendDataBo? {
        return withContext(dbDispatcher) {
            // Updating and re-reading in one transaction keeps another write from landing between
            // them; the result is null when no row has this client id.
            db.transaction {
                messageSendDataDao.updateDeliveryStatus(clientId, status)
                messageSendDataDao.getMessageSendData(clientId)?.toBo()
            }
        }
    }

    override suspend fun updateDeliveryStatusAndTimestamp(
        clientId: String,
        status: Message.DeliveryStatus,
        timestamp: Long
    ): MessageSendDataBo? {
        return withContext(dbDispatcher) {
            db.transaction {
                // Same write-then-read pattern as the status-only update, with the timestamp
                // changed in the same statement.
                messageSendDataDao.updateDeliveryStatusAndTimestamp(clientId, status, timestamp)
                messageSendDataDao.getMessageSendData(clientId)?.toBo()
            }
        }
    }

    override suspend fun addMessageSendData(data: MessageSendDataBo) {
        withContext(dbDispatcher) {
            // The business object is converted to the DTO before it is stored, so conflict
            // handling is whatever the DAO insert defines.
            messageSendDataDao.add(data.toDto())
        }
    }

    override suspend fun removeSendMessageData(clientIds: List<String>) {
        withContext(dbDispatcher) {
            // All listed client ids are removed in a single DAO call rather than one call per
            // message.
            messageSendDataDao.delete(clientIds)
        }
    }
}
