/*
 * Room DAO that writes agents in bulk, replacing any stored row whose key matches.
 */
package com.evrilin.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.evrilin.domain.entity.Agent

@Dao
interface AgentsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(conversations: List<Agent>)

}
