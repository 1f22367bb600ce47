/*
 * Reads and writes conversation labels per page. Labels can be replaced wholesale, upserted,
 * inserted only when absent, edited field by field, or deleted singly or by page, and the observe
 * queries expose them as flows.
 */
package com.evrilin.ui.livechat.common.data

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import com.evrilin.domain.entity.Page
import kotlinx.coroutines.flow.Flow

@Dao
interface ConversationLabelsDao {
    /**
     * Runs as one transaction, so after it the page holds only the given labels; an empty list
     * clears the page.
     */
    @Transaction
    suspend fun replaceAll(pageId: Page.Id, labels: List<ConversationLabelDbo>) {
        deleteAllByPageId(pageId)
        upsertAll(labels)
    }

    @Upsert
    suspend fun upsertAll(labels: List<ConversationLabelDbo>)

    /**
     * Leaves an existing row with the same page and label id unchanged; order_index is not listed,
     * so a new row gets NULL there.
     */
    @Query(
        "INSERT OR IGNORE INTO ConversationLabels(page_id, label_id, name, emoji, is_available, is_enabled, ai_intent)" +
            " VALUES (:pageId, :id, :name, :emoji, :isAvailable, :isEnabled, :aiIntent)"
    )
    suspend fun insertOrIgnore(
        pageId: Page.Id,
        id: Long,
        name: String,
        emoji: String,
        isAvailable: Boolean,
        isEnabled: Boolean = true,
        aiIntent: ConversationLabelDbo.AiIntent? = null,
    )

    @Query("DELETE FROM ConversationLabels WHERE page_id = :pageId AND label_id = :id")
    suspend fun deleteById(pageId: Page.Id, id: Long)

    @Query(
        "UPDATE ConversationLabels SET is_enabled = :isEnabled WHERE page_id = :pageId AND label_id = :id"
    )
    suspend fun updateIsEnabled(pageId: Page.Id, id: Long, isEnabled: Boolean)

    @Query("DELETE FROM ConversationLabels WHERE page_id = :pageId")
    suspend fun deleteAllByPageId(pageId: Page.Id)

    /**
     * Leaves order_index and ai_intent as they are; with no matching row nothing changes.
     */
    @Query(
        "UPDATE ConversationLabels SET emoji = :emoji, name = :name, " +
            "is_enabled = :isEnabled, is_available = :isAvailable WHERE page_id = :pageId AND label_id = :id"
    )
    suspend fun update(
        pageId: Page.Id,
        id: Long,
        emoji: String,
        name: String,
        isEnabled: Boolean,
        isAvailable: Boolean,
    )

    @Query("SELECT * FROM ConversationLabels WHERE page_id = :pageId")
    fun observeByPageId(pageId: Page.Id): Flow<List<ConversationLabelDbo>>

    /**
     * Emits null while no label with this key exists.
     */
    @Query("SELECT * FROM ConversationLabels WHERE page_id = :pageId AND label_id = :id")
    fun observeById(pageId: Page.Id, id: Long): Flow<ConversationLabelDbo?>
}
