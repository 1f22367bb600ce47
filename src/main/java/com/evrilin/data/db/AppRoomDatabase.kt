package com.evrilin.data.db

import androidx.room.RoomDatabase

/**
 * Each DAO accessor is overridden in AppRoomDatabase_Impl. What a caller gets is decided by the
 * declared return type, not the method name. An accessor added here also needs a field and cast
 * there.
 */
abstract class AppRoomDatabase : RoomDatabase(), AppDatabase {

    /** Empties every table of the database (Room's clearAllTables). */
    override fun clearTables() = clearAllTables()

    /** Runs block inside one Room transaction and returns its result. */
    override fun <T> transaction(block: AppDatabase.() -> T): T = runInTransaction<T> { block() }
}
