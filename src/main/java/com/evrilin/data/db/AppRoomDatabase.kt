package com.evrilin.data.db

import app.conversation4.SearchUsedDao
import app.conversation.ConversationListAliasService
import app.automation3.AutomationRemote
import app.conversation.ConversationLabelDaoProvider
import app.conversation.ConversationLabelSyncService
import conversation.LocationDatabase
import app.conversation4.AutomationDaoHolder
import dao.ConversationDao
import app.filter3.ConversationFilterDao
import app.conversation4.MessageDeliveryDao
import app.conversation4.ReentrantLockHolder
import app.conversation3.SessionKey
import app.conversation4.UserDao
import dao.UserRoomDao
import app.coroutines3.ApiCallQueue
import app.conversation4.DeliveryStatusWriter

/**
 * Each DAO accessor is overridden in AppRoomDatabase_Impl. What a caller gets is decided by the
 * declared return type, not the method name. An accessor added here also needs a field and cast
 * there.
 */
abstract class AppRoomDatabase : ApiCallQueue() {

    abstract fun pageDao(): UserRoomDao

    abstract fun conversationDao(): ConversationDao

    abstract fun conversationFilterDao(): ConversationFilterDao

    abstract fun conversationLabelDao(): ConversationLabelSyncService

    abstract fun conversationAliasDao(): ConversationListAliasService

    abstract fun conversationCacheDao(): ConversationLabelDaoProvider

    abstract fun messageDao(): MessageDeliveryDao

    abstract fun userDao(): LocationDatabase

    abstract fun agentDao(): SearchUsedDao

    abstract fun countryPricingDao(): AutomationRemote

    abstract fun searchUsedDao(): ReentrantLockHolder

    abstract fun recentDao(): SessionKey

    abstract fun recentLocationDao(): DeliveryStatusWriter

    abstract fun automationDao(): AutomationDaoHolder

    abstract fun automationFolderDao(): UserDao
}
