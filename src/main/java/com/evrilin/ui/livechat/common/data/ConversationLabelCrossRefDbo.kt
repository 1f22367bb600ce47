/*
 * Stores one link between a conversation and a label; the conversation id is flattened into
 * columns prefixed conversation_id_, which the DAO queries use.
 */
package com.evrilin.ui.livechat.common.data

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import com.evrilin.domain.entity.Conversation

@Entity(
    tableName = "ConversationLabelCrossRef",
    primaryKeys = ["conversation_id_page_id", "conversation_id_page_scoped_user_id", "label_id"],
)
data class ConversationLabelCrossRefDbo(
    @Embedded(prefix = "conversation_id_") val conversationId: Conversation.Id,
    @ColumnInfo(name = "label_id") val labelId: Long,
)
