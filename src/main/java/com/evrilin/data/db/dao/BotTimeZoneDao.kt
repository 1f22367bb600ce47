/*
 * Room DAO that watches a page's bot time zone as a flow and saves it, replacing a row on key
 * conflict.
 */
package com.evrilin.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.evrilin.domain.entity.BotTimeZone
import com.evrilin.domain.entity.Page
import kotlinx.coroutines.flow.Flow

@Dao
interface BotTimeZoneDao {

    /**
     * Emits null while no row exists for the page, and Room re-runs the query after each write to
     * the table.
     */
    @Query("SELECT * FROM botTimeZone WHERE page_id = :pageId")
    fun observeBotTimeZone(pageId: Page.Id): Flow<BotTimeZone?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(botTimeZone: BotTimeZone)
}
