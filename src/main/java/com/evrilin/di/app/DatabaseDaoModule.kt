/*
 * Exposes each DAO of AppDatabase as a separate Dagger binding, so a class can inject one DAO
 * instead of the whole database. Every method receives the AppDatabase from DatabaseModule, which
 * includes this module, and returns the matching getter's result. None of these providers is
 * scoped, so Dagger calls the getter on every injection; whether repeated calls share one DAO
 * object depends on AppDatabase.
 */
package com.evrilin.di.app

import com.evrilin.data.db.AppDatabase
import com.evrilin.data.db.dao.AgentsDao
import com.evrilin.data.db.dao.ConversationsDao
import com.evrilin.data.db.dao.MessageSendDataDao
import com.evrilin.data.db.dao.MessagesDao
import com.evrilin.data.db.dao.PagesDao
import com.evrilin.data.db.dao.SearchUsedDao
import com.evrilin.data.db.dao.UsersDao
import com.evrilin.ui.automations.list2.base.data.db.AutomationsListDao
import com.evrilin.ui.livechat.addresssearch.search.data.RecentLocationsDao
import com.evrilin.ui.livechat.common.data.ConversationLabelsDao
import com.evrilin.ui.livechat.conversation.base.data.RecentsDao
import com.evrilin.ui.livechat.conversationlist.filter.base.data.ConversationFiltersDao
import dagger.Module
import dagger.Provides
import com.evrilin.data.db.dao.ConversationFilterDao

@Module
object DatabaseDaoModule {

    /**
     * JvmStatic lets the generated factories call these object methods statically, without going
     * through the object instance.
     */
    @JvmStatic
    @Provides
    fun providePagesDao(db: AppDatabase): PagesDao {
        return db.getPagesDao()
    }

    @JvmStatic
    @Provides
    fun provideConversationsDao(db: AppDatabase): ConversationsDao {
        return db.getConversationsDao()
    }

    @JvmStatic
    @Provides
    fun provideMessagesDao(db: AppDatabase): MessagesDao {
        return db.getMessagesDao()
    }

    @JvmStatic
    @Provides
    fun provideUsersDao(db: AppDatabase): UsersDao {
        return db.getUsersDao()
    }

    /**
     * The name says managers but the binding is AgentsDao; Dagger matches by return type and
     * ignores the method name, so consumers inject AgentsDao.
     */
    @JvmStatic
    @Provides
    fun provideManagersDao(db: AppDatabase): AgentsDao {
        return db.getAgentsDao()
    }

    @JvmStatic
    @Provides
    fun provideSearchUsedDao(db: AppDatabase): SearchUsedDao {
        return db.getSearchUsedDao()
    }

    @JvmStatic
    @Provides
    fun provideConversationFiltersDao(db: AppDatabase): ConversationFiltersDao {
        return db.getConversationFiltersDao()
    }

    // The binding of DatabaseDaoModule_ProvideConversationFilterDaoFactory (the DAO that PageLocalStore reads from the database).
    @JvmStatic
    @Provides
    fun provideConversationFilterDao(db: AppDatabase): ConversationFilterDao {
        return db.getConversationFilterDao()
    }

    @JvmStatic
    @Provides
    fun provideMessageSendDataDao(db: AppDatabase): MessageSendDataDao {
        return db.getMessageSendDataDao()
    }

    @JvmStatic
    @Provides
    fun provideRecentsDao(db: AppDatabase): RecentsDao {
        return db.getRecentsDao()
    }

    @JvmStatic
    @Provides
    fun provideRecentLocationsDao(db: AppDatabase): RecentLocationsDao {
        return db.getRecentLocationsDao()
    }

    @JvmStatic
    @Provides
    fun provideAutomationsListDao(db: AppDatabase): AutomationsListDao {
        return db.getAutomationsListDao()
    }

    @JvmStatic
    @Provides
    fun provideLabelsDao(db: AppDatabase): ConversationLabelsDao {
        return db.getConversationLabelsDao()
    }
}
