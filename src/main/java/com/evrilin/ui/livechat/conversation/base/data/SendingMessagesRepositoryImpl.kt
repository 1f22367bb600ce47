/*
 * Stores and reads records of messages being sent, turning DAO rows into business objects and
 * back. Observing flows map each emission and run upstream on the database dispatcher, and suspend
 * calls switch to that dispatcher with withContext. Each status update writes and then re-reads
 * the row inside one database transaction, and returns the updated record, or null when no row has
 * that client id.
 */
package com.evrilin.ui.livechat.conversation.base.data

import com.evrilin.data.db.AppDatabase
import com.evrilin.data.db.dao.MessageSendDataDao
import com.evrilin.di.DbDispatcher
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.Message
import com.evrilin.ui.livechat.conversation.base.domain.MessageSendDataBo
import com.evrilin.ui.livechat.conversation.base.domain.SendingMessagesRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class SendingMessagesRepositoryImpl @Inject constructor(
    private val db: AppDatabase,
    private val messageSendDataDao: MessageSendDataDao,
    @DbDispatcher private val dbDispatcher: CoroutineDispatcher,
) : SendingMessagesRepository {

    /**
     * Emits the next send id rather than the stored one: no stored value gives 0, and a stored 41
     * gives 42.
     */
    override fun observeSendId(): Flow<Long> {
        return messageSendDataDao.observeSendId()
            .map { sendIdDto -> sendIdDto?.plus(1) ?: 0 }
            .flowOn(dbDispatcher)
    }

    override fun observeMessageSendData(
        conversationId: Conversation.Id,
        channelId: ChannelId,
    ): Flow<List<MessageSendDataBo>> {
        // A conversation is matched by both its pageId and userId together with the channel, so
        // rows from another channel of the same conversation are left out.
        return messageSendDataDao.observeMessageSendData(conversationId.pageId, conversationId.userId, channelId)
            .map { dtos -> dtos.map { dto -> dto.toBo() } }
            .flowOn(dbDispatcher)
    }

    override suspend fun getMessageSendData(clientId: String): MessageSendDataBo? = withContext(dbDispatcher) {
        messageSendDataDao.getMessageSendData(clientId)
            ?.toBo()
    }

    override suspend fun updateDeliveryStatus(
        clientId: String,
        status: Message.DeliveryStatus,
    ): MessageSendDataBo? = withContext(dbDispatcher) {
        // The DAO comes from the transaction's database receiver, not the injected one, so that
        // the write and the re-read run in the same transaction.
        db.transaction { val database = this
            database.messageSendDataDao.updateDeliveryStatus(clientId = clientId, deliveryStatus = status)
            database.messageSendDataDao.getMessageSendData(clientId)?.toBo()
        }
    }

    override suspend fun updateDeliveryStatusAndTimestamp(
        clientId: String,
        status: Message.DeliveryStatus,
        timestamp: Long,
    ): MessageSendDataBo? = withContext(dbDispatcher) {
        db.transaction { val database = this
            database.messageSendDataDao.updateDeliveryStatusAndTimestamp(
                clientId = clientId,
                deliveryStatus = status,
                timestamp = timestamp,
            )
            database.messageSendDataDao.getMessageSendData(clientId)
                ?.toBo()
        }
    }

    override suspend fun addMessageSendData(data: MessageSendDataBo) = withContext(dbDispatcher) {
        messageSendDataDao.add(data.toDto())
    }

    /**
     * Deletes every record whose client id is in the list.
     */
    override suspend fun removeSendMessageData(clientIds: List<String>) = withContext(dbDispatcher) {
        messageSendDataDao.delete(clientIds)
    }
}
