/*
 * Room access to the conversation_filters table, which holds one row per pageId.
 */
package com.evrilin.ui.livechat.conversationlist.filter.base.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface ConversationFiltersDao {

    /**
     * Emits null while the page has no row and emits again when the table changes.
     */
    @Query("SELECT * FROM conversation_filters WHERE pageId=:pageId")
    fun observeByPageId(pageId: String): Flow<ConversationFilterDbo?>

    /**
     * Blocking read with no suspend; updateStatus calls it inside a transaction.
     */
    @Query("SELECT * FROM conversation_filters WHERE pageId=:pageId")
    fun getByPageId(pageId: String): ConversationFilterDbo?

    @Query("SELECT managerId FROM conversation_filters WHERE pageId=:pageId")
    fun getManagerId(pageId: String): String?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(filter: ConversationFilterDbo)

    /**
     * Changes nothing when the page has no stored filter.
     */
    @Query("UPDATE conversation_filters SET openThreadCount=:count WHERE pageId=:pageId")
    fun updateOpenThreadCount(pageId: String, count: Int)
}
