/*
 * Internal Room DAO that declares no queries, inserts or updates.
 */
package com.evrilin.data.db.dao

import androidx.room.Dao

@Dao
internal interface WsMessagesDao
