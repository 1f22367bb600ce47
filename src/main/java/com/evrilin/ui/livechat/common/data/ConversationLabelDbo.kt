/*
 * Describes a conversation label stored per page, with display name, emoji, availability and
 * enabled flags, an optional order index and an optional AI intent.
 */
package com.evrilin.ui.livechat.common.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.evrilin.domain.entity.Page

/**
 * The key pairs page and label id, so one label id may exist once under each page.
 */
@Entity(tableName = "ConversationLabels", primaryKeys = ["page_id", "label_id"])
data class ConversationLabelDbo(
    @ColumnInfo(name = "page_id") val pageId: Page.Id,
    @ColumnInfo(name = "label_id") val id: Long,
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "emoji") val emoji: String,
    @ColumnInfo(name = "is_available") val isAvailable: Boolean,
    @ColumnInfo(name = "order_index") val orderIndex: Int? = null,
    @ColumnInfo(name = "is_enabled") val isEnabled: Boolean = true,
    @ColumnInfo(name = "ai_intent") val aiIntent: AiIntent? = null,
) {
    enum class AiIntent {
        HotLeads, Partnerships
    }
}
