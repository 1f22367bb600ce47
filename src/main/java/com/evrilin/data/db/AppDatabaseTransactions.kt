package com.evrilin.data.db

import androidx.room.RoomDatabase
import androidx.room.withTransaction as roomWithTransaction
import kotlinx.coroutines.runBlocking

/**
 * Runs block in one transaction of this database: Room's suspending transaction when the database
 * is Room's (AppRoomDatabase), else the blocking AppDatabase.transaction.
 */
suspend fun <R> AppDatabase.withTransaction(block: suspend AppDatabase.() -> R): R {
    val database = this
    return if (database is RoomDatabase) {
        database.roomWithTransaction { database.block() }
    } else {
        transaction { runBlocking { database.block() } }
    }
}

/** The same transaction for callers that pass the database as an argument. */
@JvmName("withTransactionOf")
suspend fun <R> withTransaction(db: AppDatabase, block: suspend AppDatabase.() -> R): R =
    db.withTransaction(block)
