/*
 * Builds the single Room database and the one background thread it runs on. The same AppScope
 * executor serves Room queries, Room transactions and the DbDispatcher coroutine dispatcher, so
 * all database work and all coroutines on that dispatcher run one at a time on that thread.
 */
package com.evrilin.di.app

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import com.evrilin.data.db.AppDatabase
import com.evrilin.data.db.AppRoomDatabase
import com.evrilin.data.db.converter.MessageSendAdditionalDataTypeConverter
import com.evrilin.data.db.converter.RecentsTypeConverter
import com.evrilin.di.DbDispatcher
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

@Module(
    includes = [DatabaseDaoModule::class]
)
object DatabaseModule {

    @JvmStatic
    @Provides
    @AppScope
    fun provideDatabaseExecutor(): Executor {
        return Executors.newSingleThreadExecutor { r ->
            Thread(r, "mc-db-dispatcher")
        }
    }

    @JvmStatic
    @Provides
    @DbDispatcher
    @AppScope
    fun provideDatabaseDispatcher(executor: Executor): CoroutineDispatcher {
        return executor.asCoroutineDispatcher()
    }

    @JvmStatic
    @Provides
    @AppScope
    fun provideDatabase(context: Context, executor: Executor, moshi: Moshi): AppDatabase {
        return Room.databaseBuilder(context, AppRoomDatabase::class.java, "livechat.db")
            .addTypeConverter(MessageSendAdditionalDataTypeConverter(moshi))
            .addTypeConverter(RecentsTypeConverter(moshi))
            .setQueryExecutor(executor)
            .setTransactionExecutor(executor)
            .setJournalMode(RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING)
            .fallbackToDestructiveMigration()
            .build()
    }
}
