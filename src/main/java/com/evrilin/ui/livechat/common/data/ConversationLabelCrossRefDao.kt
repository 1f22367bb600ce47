/*
 * Maintains the link rows tying a conversation, identified by page id and page-scoped user id, to
 * label ids. Single queries upsert links or delete them per conversation, per conversation and
 * label set, or per set of users on one page, while replaceForConversationId combines a delete and
 * an upsert.
 */
package com.evrilin.ui.livechat.common.data

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User

@Dao
interface ConversationLabelCrossRefDao {
    @Upsert
    suspend fun upsertAll(items: List<ConversationLabelCrossRefDbo>)

    @Query(
        "DELETE FROM ConversationLabelCrossRef WHERE " +
            "conversation_id_page_id = :pageId AND conversation_id_page_scoped_user_id = :userId"
    )
    suspend fun deleteAllByConversationId(pageId: Page.Id, userId: User.Id)

    @Query(
        "DELETE FROM ConversationLabelCrossRef WHERE " +
            "conversation_id_page_id = :pageId AND conversation_id_page_scoped_user_id = :userId AND " +
            "label_id in (:labelIds)"
    )
    suspend fun deleteByConversationIdAndLabelIds(pageId: Page.Id, userId: User.Id, labelIds: List<Long>)

    /**
     * Both steps run in one transaction, so the conversation's labels end up exactly labelIds; an
     * empty list leaves it unlabelled and repeated ids give one row.
     */
    @Transaction
    suspend fun replaceForConversationId(conversationId: Conversation.Id, labelIds: List<Long>) {
        deleteAllByConversationId(conversationId.pageId, conversationId.userId)
        upsertAll(labelIds.map { labelId ->
            ConversationLabelCrossRefDbo(conversationId = conversationId, labelId = labelId)
        })
    }

    @Query(
        "DELETE FROM ConversationLabelCrossRef WHERE " +
            "conversation_id_page_id = :pageId AND conversation_id_page_scoped_user_id in (:userIds)"
    )
    suspend fun deleteAllByConversationIds(pageId: Page.Id, userIds: List<User.Id>)
}
