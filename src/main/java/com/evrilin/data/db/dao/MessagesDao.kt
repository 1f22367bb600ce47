/*
 * Room DAO for chat messages of one page and user, optionally narrowed by channel. The message
 * flow orders rows by sort_id, with the timestamp breaking ties. There are two insert modes:
 * REPLACE overwrites a conflicting row, and IGNORE keeps the stored one. Delivery status changes
 * either per client_id for a single send, or in bulk by message type for read receipts.
 */
package com.evrilin.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.OutPayload
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.Payload
import com.evrilin.domain.entity.User
import kotlinx.coroutines.flow.Flow

@Dao
interface MessagesDao {

    /**
     * Rows that share a sort_id, such as 0, appear in timestamp order.
     */
    @Query("SELECT * FROM message WHERE page_id = :pageId AND user_id = :userId AND channel_id IN (:channelIds) ORDER BY sort_id ASC, timestamp_ms ASC")
    fun observeMessages(pageId: Page.Id, userId: User.Id, channelIds: Set<ChannelId>): Flow<List<Message>>

    @Query("SELECT * FROM message WHERE m_id =:mId")
    fun getMessagesByMid(mId: String): List<Message>

    /**
     * Returns null when the conversation has no messages, since MIN and MAX over no rows yield
     * NULL. maxSortId behaves the same way.
     */
    @Query("SELECT min(sort_id) FROM message WHERE page_id = :pageId AND user_id = :userId")
    fun minId(pageId: Page.Id, userId: User.Id): Long?

    @Query("SELECT max(sort_id) FROM message WHERE page_id = :pageId AND user_id = :userId")
    fun maxSortId(pageId: Page.Id, userId: User.Id): Long?

    @Query("SELECT * FROM message WHERE page_id = :pageId AND user_id = :userId ORDER BY timestamp_ms DESC")
    fun getAll(pageId: Page.Id, userId: User.Id): List<Message>

    @Query("SELECT * FROM message WHERE page_id = :pageId AND user_id = :userId AND message_type = :type ORDER BY timestamp_ms DESC")
    fun getAllByType(pageId: Page.Id, userId: User.Id, type: Message.Type): List<Message>

    @Query("DELETE FROM message WHERE page_id = :pageId AND user_id = :userId AND channel_id = :channelId")
    fun delete(pageId: Page.Id, userId: User.Id, channelId: ChannelId)

    /**
     * Clears rows in the channel with sort_id 0, except those whose delivery status equals the
     * excluded one. With the ERROR default, failed sends stay.
     */
    @Query("DELETE FROM message WHERE page_id = :pageId AND user_id = :userId AND channel_id = :channelId AND delivery_status != :excludeDeliveryStatus AND sort_id = 0")
    fun deleteWithoutId(
        pageId: Page.Id,
        userId: User.Id,
        channelId: ChannelId,
        excludeDeliveryStatus: Message.DeliveryStatus = Message.DeliveryStatus.ERROR
    )

    @Query("DELETE FROM message WHERE id = :id AND page_id = :pageId AND user_id = :userId")
    fun deleteMessage(id: Message.Id, pageId: Page.Id, userId: User.Id)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(messages: Message)

    /**
     * On a key conflict the new row is skipped and the stored message stays, unlike insert, which
     * overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertWithoutId(messages: Message)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(messages: List<Message>)

    @Query("update message set payload_type = :payload WHERE id = :id AND page_id = :pageId AND user_id = :userId")
    fun updateMessagePayload(id: Message.Id, pageId: Page.Id, userId: User.Id, payload: Payload)

    /**
     * Updates every row with this client id, in any conversation.
     */
    @Query("UPDATE message SET delivery_status = :deliveryStatus, timestamp_ms = :timeStamp WHERE client_id = :clientId")
    fun updateDeliveryStatusAndTimeStamp(deliveryStatus: Message.DeliveryStatus, timeStamp: Long, clientId: String)

    /**
     * Example with lastReadyByUser 1000: an OUT message at 900 becomes READ, one at 1100 is
     * unchanged, and an ERROR message at 900 keeps ERROR.
     */
    @Query("UPDATE message SET delivery_status = :deliveryStatus WHERE page_id = :pageId AND user_id = :userId AND message_type = :type AND timestamp_ms <= :lastReadyByUser AND delivery_status != :excludeDeliveryStatus")
    fun setReadStatusForOutgoing(
        pageId: Page.Id, userId: User.Id,
        lastReadyByUser: Long,
        type: Message.Type = Message.Type.OUT,
        deliveryStatus: Message.DeliveryStatus = Message.DeliveryStatus.READ,
        excludeDeliveryStatus: Message.DeliveryStatus = Message.DeliveryStatus.ERROR
    )

    /**
     * There is no timestamp bound, so every incoming message of the conversation, across all
     * channels, gets the status.
     */
    @Query("UPDATE message SET delivery_status = :deliveryStatus WHERE page_id = :pageId AND user_id = :userId AND message_type = :type")
    fun setReadStatusForIncoming(
        pageId: Page.Id, userId: User.Id, type: Message.Type = Message.Type.IN,
        deliveryStatus: Message.DeliveryStatus = Message.DeliveryStatus.READ,
    )

    @Query("UPDATE message SET delivery_status = :deliveryStatus WHERE client_id = :clientId")
    fun updateDeliveryStatusForSent(clientId: String, deliveryStatus: Message.DeliveryStatus)

    /**
     * This writes the payload column, whereas updateMessagePayload writes payload_type.
     */
    @Query("update message set payload = :payload WHERE client_id = :clientId")
    fun updateImagePayload(clientId: String, payload: OutPayload.Image)

    @Query("SELECT * FROM message WHERE id = :id AND page_id = :pageId AND user_id = :userId")
    fun getMessageById(id: Message.Id, pageId: Page.Id, userId: User.Id): Message?
}
