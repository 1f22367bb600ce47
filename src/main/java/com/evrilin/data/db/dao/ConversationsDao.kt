/*
 * Room DAO for conversation rows, which are addressed by page id plus user id. The label queries
 * return one flat row per conversation and label pair, and Room re-emits each flow whenever the
 * joined tables change. Writes come in two kinds. The first is an upsert that rewrites the whole
 * row. The second is a set of narrow UPDATE statements, each of which touches only a few columns:
 * last message, read state, status, assignment, user status and automation pause. An UPDATE that
 * matches no row changes nothing and raises no error.
 */
package com.evrilin.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.ConversationWithLabelFlat
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.Payload
import com.evrilin.domain.entity.User
import com.evrilin.ui.livechat.common.data.ConversationListAliasDbo
import kotlinx.coroutines.flow.Flow

@Dao
interface ConversationsDao {

    /**
     * The inner join on alias drops a conversation whose alias row is missing. The left joins
     * yield one row per attached label, or one row with null label columns when the conversation
     * has no labels.
     */
    @Query("SELECT c.*, l.*, a.id AS alias_id, a.subtype as alias_subtype FROM conversation AS c JOIN alias AS a ON c.alias_id = a.id LEFT JOIN conversation_label_ref AS r ON c.page_id = r.page_id AND c.user_id = r.user_id LEFT JOIN label AS l ON r.label_id = l.id WHERE c.user_id = :userId AND c.page_id = :pageId ORDER BY c.updated_at_ms DESC")
    fun observeConversationWithLabelFlat(
        pageId: Page.Id,
        userId: User.Id
    ): Flow<List<ConversationWithLabelFlat>>

    /**
     * A null status or managerId switches that filter off. The literal string 'null' as managerId
     * selects unassigned rows. For example, managerId "42" matches only assigned_to_id 42, while
     * "null" matches assigned_to_id NULL, '' or 'null'. Pinned conversations come first, then the
     * newest last message.
     */
    @Query("SELECT c.*, l.*, a.id AS alias_id, a.subtype as alias_subtype FROM conversation AS c INNER JOIN alias AS a ON c.alias_id = a.id LEFT JOIN conversation_label_ref AS r ON c.page_id = r.page_id AND c.user_id = r.user_id LEFT JOIN label AS l ON r.label_id = l.id WHERE c.page_id = :pageId AND a.subtype = :alias AND (:status IS NULL OR c.status = :status) AND (:managerId IS NULL OR (c.assigned_to_id = :managerId OR (:managerId = 'null' AND (c.assigned_to_id IS NULL OR c.assigned_to_id = ''))))  ORDER BY c.pinned DESC, c.last_message_timestamp DESC")
    fun observeConversationsWithLabelsFlat(
        pageId: Page.Id,
        alias: ConversationListAliasDbo,
        status: Conversation.Status? = null,
        managerId: String? = null
    ): Flow<List<ConversationWithLabelFlat>>

    /**
     * Same lookup as findById, but it re-emits whenever the conversation table changes.
     */
    @Query("SELECT * FROM conversation WHERE page_id = :pageId AND user_id = :userId")
    fun observeConversation(pageId: Page.Id, userId: User.Id): Flow<Conversation>

    /**
     * Blocking read that returns null when the page has no conversation with this user.
     */
    @Query("SELECT * FROM conversation WHERE page_id = :pageId AND user_id = :userId")
    fun findById(pageId: Page.Id, userId: User.Id): Conversation?

    @Query("SELECT * FROM conversation WHERE page_id = :pageId")
    fun findByPageId(pageId: Page.Id): List<Conversation>

    /**
     * REPLACE deletes the conflicting row and inserts this one. Every column, including those set
     * by the targeted updates below, then takes its value from the passed object.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsert(conversation: Conversation)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsertAll(conversations: List<Conversation>)

    @Query("DELETE FROM conversation WHERE page_id = :pageId")
    fun deleteWithPageId(pageId: Page.Id)

    /**
     * Only the three last-message columns change. Unlike upsert, this leaves status, assignment
     * and read flags intact.
     */
    @Query(
        "UPDATE conversation SET last_message_delivery_status = :deliveryStatus, last_message_timestamp = :timestamp, last_message_payload_type = :payload WHERE page_id = :pageId AND user_id = :userId",
    )
    fun updateLastMessage(
        pageId: Page.Id,
        userId: User.Id,
        deliveryStatus: Message.DeliveryStatus,
        payload: Payload,
        timestamp: Long,
    )

    /**
     * read defaults to true; pass false to flag the conversation unread again.
     */
    @Query("UPDATE conversation SET last_in_message_marked_read = :read WHERE page_id = :pageId AND user_id = :userId")
    fun markAsRead(pageId: Page.Id, userId: User.Id, read: Boolean = true)

    /**
     * This takes effect only when the last incoming message has type IN and is already marked
     * read. Calling it before markAsRead therefore changes nothing.
     */
    @Query("UPDATE conversation SET last_in_message_read_status = :deliveryStatus WHERE page_id = :pageId AND user_id = :userId AND last_in_message_type = :type AND last_in_message_marked_read")
    fun setLastInMessageRead(
        pageId: Page.Id,
        userId: User.Id,
        type: Message.Type = Message.Type.IN,
        deliveryStatus: Message.DeliveryStatus = Message.DeliveryStatus.READ,
    )

    /**
     * This sets the status only if the last outgoing message is no newer than lastReadyByUser. For
     * example, 1000 against a stored timestamp of 1200 leaves the status unchanged.
     */
    @Query("UPDATE conversation SET last_out_message_read_status = :deliveryStatus WHERE page_id = :pageId AND user_id = :userId AND last_out_message_type = :type AND last_out_message_timestamp <= :lastReadyByUser")
    fun setLastOutMessageReadStatus(
        pageId: Page.Id, userId: User.Id,
        lastReadyByUser: Long,
        type: Message.Type = Message.Type.OUT,
        deliveryStatus: Message.DeliveryStatus = Message.DeliveryStatus.READ
    )

    @Query("UPDATE conversation SET status = :status WHERE page_id = :pageId AND user_id = :userId")
    fun updateStatus(pageId: Page.Id, userId: User.Id, status: Conversation.Status)

    /**
     * Passing null for managerId clears the assignment. observeConversationsWithLabelsFlat with
     * managerId 'null' then matches the row.
     */
    @Query("UPDATE conversation SET assigned_to_id =:managerId, assigned_to_name = :managerName, assigned_to_avatar_url = :managerAvatarUrl WHERE page_id = :pageId AND user_id = :userId")
    fun updateAssignment(pageId: Page.Id, userId: User.Id, managerId: String?, managerName: String?, managerAvatarUrl: String?)

    @Query("UPDATE conversation SET user_status = :status WHERE page_id = :pageId AND user_id = :userId")
    fun updateUserStatus(pageId: Page.Id, userId: User.Id, status: User.Status)

    @Query("UPDATE conversation SET automation_paused_until = :automationPausedUntilMs WHERE page_id = :pageId AND user_id = :userId")
    fun updateAutomationPausedInterval(pageId: Page.Id, userId: User.Id, automationPausedUntilMs: Long)

    /**
     * Counts the page's conversations with this status whose last incoming message is unread,
     * skipping rows whose user_status is 'I'.
     */
    @Query("SELECT COUNT(*) FROM conversation WHERE page_id = :pageId AND status = :status AND user_status != 'I' AND last_in_message_marked_read = 0")
    fun observeUnreadCountByStatus(pageId: Page.Id, status: Conversation.Status): Flow<Int>
}
