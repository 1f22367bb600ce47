package app.coroutines3

import androidx.room.RoomDatabase

/**
 * Room's RoomDatabase under the name the decompiled DAO implementations and the app database
 * (com.evrilin.data.db.AppRoomDatabase) use. A class rather than a typealias because Java callers hold it;
 * it adds nothing to Room's database.
 */
abstract class ApiCallQueue : RoomDatabase()
