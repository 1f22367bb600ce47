package com.evrilin.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.SearchUsed
import kotlinx.coroutines.flow.Flow

@Dao
interface SearchUsedDao {

    /**
     * Returns the three most recently used entries by default, per page and type.
     */
    @Query("SELECT * FROM searchUsed WHERE page_id = :pageId AND type = :type ORDER BY timestamp DESC LIMIT :limit")
    fun observe(pageId: Page.Id, type: String, limit: Int = 3): Flow<List<SearchUsed>>

    /**
     * A conflicting row is replaced, so re-saving an entry with a newer timestamp moves it up the
     * list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsert(tag: SearchUsed)
}
