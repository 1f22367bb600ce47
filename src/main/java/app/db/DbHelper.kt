package app.db

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking as roomPerformBlocking
import androidx.room.util.performSuspending as roomPerformSuspending
import androidx.sqlite.SQLiteConnection

/**
 * Room's generated-DAO helpers under the names the decompiled conversation/message DAO code calls
 * (app.image.transition.DbHelper serves the other callers): each hands on to androidx.room.util
 * (DBUtil) performBlocking / performSuspending.
 */
object DbHelper {
    @JvmStatic
    fun <R> performBlocking(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> R): R =
        roomPerformBlocking(db, isReadOnly, inTransaction, block)

    /** Same as performBlocking (the name the Java transaction classes use). */
    @JvmStatic
    fun <R> runOnDatabase(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> R): R =
        roomPerformBlocking(db, isReadOnly, inTransaction, block)

    suspend fun <R> performSuspending(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> R): R =
        roomPerformSuspending(db, isReadOnly, inTransaction, block)
}
