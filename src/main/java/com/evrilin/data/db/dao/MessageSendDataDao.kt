/*
 * Room DAO for rows that track outgoing messages while they are sent. observeSendId proposes the
 * next send id, add stores a row and replaces it on key conflict, and later delivery-status
 * updates, timestamp updates and deletes find the row by client_id.
 */
package com.evrilin.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.ui.livechat.conversation.base.data.MessageSendDataDto
import kotlinx.coroutines.flow.Flow

@Dao
interface MessageSendDataDao {

    @Query("SELECT * FROM message_send_data WHERE page_id = :pageId AND user_id = :userId AND channel_id = :channelId")
    fun observeMessageSendData(pageId: Page.Id, userId: User.Id, channelId: ChannelId): Flow<List<MessageSendDataDto>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun add(messageSendDataDto: MessageSendDataDto)

    /**
     * Returns null when no row carries this client id.
     */
    @Query("select * from message_send_data where client_id = :clientId")
    fun getMessageSendData(clientId: String): MessageSendDataDto?

    @Transaction
    @Query(
        """SELECT IFNULL(
         (SELECT max(send_id) + 1 FROM message_send_data),1)"""
    )
    /**
     * Example: with send ids 3 and 7 stored, the flow emits 8. On an empty table, IFNULL turns the
     * NULL into 1.
     */
    fun observeSendId(): Flow<Long?> // MAX over an empty table is NULL (the repositories map null to the first id)

    @Query("UPDATE message_send_data SET delivery_status = :deliveryStatus WHERE client_id = :clientId")
    fun updateDeliveryStatus(clientId: String, deliveryStatus: Message.DeliveryStatus)

    @Query("UPDATE message_send_data SET delivery_status = :deliveryStatus, timestamp_ms = :timestamp WHERE client_id = :clientId")
    fun updateDeliveryStatusAndTimestamp(clientId: String, deliveryStatus: Message.DeliveryStatus, timestamp: Long)

    /**
     * Removes every listed client id in one statement; ids that have no row are skipped.
     */
    @Query("DELETE FROM message_send_data WHERE client_id in (:clientIds)")
    fun delete(clientIds: List<String>)
}
