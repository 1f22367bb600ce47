/*
 * Room access to the recent_location table: insert or replace rows, delete them, read all of them,
 * and find rows whose name contains a query, either once or as a Flow that Room re-emits when the
 * table changes.
 */
package com.evrilin.ui.livechat.addresssearch.search.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

@Dao
interface RecentLocationsDao {

    /**
     * Inserts a new row, or overwrites the row whose latitude and longitude match.
     */
    @Upsert
    suspend fun upsert(recent: RecentLocation)

    /**
     * The query is wrapped as %query% and compared without case, so the query "mos" matches a name
     * of "Moscow"; search below runs the same match once.
     */
    @Query("SELECT * FROM recent_location WHERE (name LIKE '%' || :query || '%') COLLATE NOCASE")
    fun observeRecents(query: String): Flow<List<RecentLocation>>

    @Query("SELECT * FROM recent_location WHERE (name LIKE '%' || :query || '%') COLLATE NOCASE")
    suspend fun search(query: String): List<RecentLocation>


    @Delete
    suspend fun delete(recent: RecentLocation)

    @Query("SELECT * FROM recent_location")
    suspend fun getAll(): List<RecentLocation>
}
