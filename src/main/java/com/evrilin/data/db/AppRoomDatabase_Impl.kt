package com.evrilin.data.db

import app.conversation4.SearchUsedDao
import app.conversation.ConversationListAliasService
import androidx.recyclerview.widget.e1_2
import app.automation3.AutomationRemote
import com.braze.j2_2
import app.conversation.ConversationLabelDaoProvider
import app.conversation.ConversationLabelSyncService
import conversation.LocationDatabase
import pagejson.FilterConditionsHolder
import pagejson.MoshiHolder
import pagejson.MoshiWrapper
import app.conversation4.AutomationDaoHolder
import dao.ConversationDao
import app.filter3.ConversationFilterDao
import dao.LabelDao
import app.conversation4.MessageDeliveryDao
import app.conversation4.ReentrantLockHolder
import app.conversation3.SessionKey
import app.conversation4.UserDao
import dao.UserRoomDao
import database.InvalidationTracker
import app.defaults.DefaultsFactory
import factory.OpenHelperFactory
import app.di.factory.ProviderFactory
import lazyinit.CombinedState
import listutil.singletonListOf
import app.conversation4.DeliveryStatusWriter
import runner.CoroutineRunner
import app.tasks2.SuspendTask
import kotlin.reflect.KClass

class AppRoomDatabase_Impl : AppRoomDatabase() {

    /**
     * The second ProviderFactory argument picks which DAO is built. Each accessor casts the result
     * with `as`, so an index that builds another type fails with ClassCastException on the first
     * call. Indices 0 to 14 are each used once.
     */
    private val _pageDao = CombinedState(ProviderFactory(this, 0))

    override fun pageDao(): UserRoomDao = _pageDao.value as UserRoomDao

    private val _conversationDao = CombinedState(ProviderFactory(this, 4))

    override fun conversationDao(): ConversationDao = _conversationDao.value as ConversationDao

    private val _conversationFilterDao = CombinedState(ProviderFactory(this, 12))

    override fun conversationFilterDao(): ConversationFilterDao = _conversationFilterDao.value as ConversationFilterDao

    private val _conversationLabelDao = CombinedState(ProviderFactory(this, 13))

    override fun conversationLabelDao(): ConversationLabelSyncService =
        _conversationLabelDao.value as ConversationLabelSyncService

    private val _conversationAliasDao = CombinedState(ProviderFactory(this, 14))

    override fun conversationAliasDao(): ConversationListAliasService =
        _conversationAliasDao.value as ConversationListAliasService

    private val _conversationCacheDao = CombinedState(ProviderFactory(this, 1))

    override fun conversationCacheDao(): ConversationLabelDaoProvider =
        _conversationCacheDao.value as ConversationLabelDaoProvider

    private val _messageDao = CombinedState(ProviderFactory(this, 3))

    override fun messageDao(): MessageDeliveryDao = _messageDao.value as MessageDeliveryDao

    private val _userDao = CombinedState(ProviderFactory(this, 2))

    override fun userDao(): LocationDatabase = _userDao.value as LocationDatabase

    private val _agentDao = CombinedState(ProviderFactory(this, 5))

    override fun agentDao(): SearchUsedDao = _agentDao.value as SearchUsedDao

    private val _countryPricingDao = CombinedState(ProviderFactory(this, 11))

    override fun countryPricingDao(): AutomationRemote = _countryPricingDao.value as AutomationRemote

    /**
     * Property initializers and init blocks run in textual order. This runs after
     * _countryPricingDao is set up and before _searchUsedDao. The result is discarded, so only the
     * construction itself has an effect.
     */
    init {
        CombinedState(DefaultsFactory(this, 20))
    }

    private val _searchUsedDao = CombinedState(ProviderFactory(this, 9))

    override fun searchUsedDao(): ReentrantLockHolder = _searchUsedDao.value as ReentrantLockHolder

    private val _recentDao = CombinedState(ProviderFactory(this, 6))

    override fun recentDao(): SessionKey = _recentDao.value as SessionKey

    private val _recentLocationDao = CombinedState(ProviderFactory(this, 10))

    override fun recentLocationDao(): DeliveryStatusWriter = _recentLocationDao.value as DeliveryStatusWriter

    private val _automationDao = CombinedState(ProviderFactory(this, 7))

    override fun automationDao(): AutomationDaoHolder = _automationDao.value as AutomationDaoHolder

    private val _automationFolderDao = CombinedState(ProviderFactory(this, 8))

    override fun automationFolderDao(): UserDao = _automationFolderDao.value as UserDao

    override fun createOpenHelper(): e1_2 = (OpenHelperFactory(this))

    /**
     * Both maps stay empty, so no table gets a shadow or view mapping. The 17 names here must
     * match the list in clearAllTables.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap = mutableMapOf<String, String>()
        val _viewTables = mutableMapOf<String, Set<String>>()
        return InvalidationTracker(this,
            _shadowTablesMap,
            _viewTables, "pages",
            "conversations", "conversation_filters", "conversation_labels", "conversation_label_cross_ref",
                "conversation_list_alias_cross_ref", "messages", "messageSendData", "users", "agents",
                "botTimeZone", "smsMmsCountryPricing", "searchUsed", "recents", "recent_locations", "automations",
                "automation_folders")
    }

    /**
     * Same 17 tables as createInvalidationTracker. A table added to one list must be added to the
     * other.
     */
    override fun clearAllTables() {
        val tableNames = arrayOf("pages", "conversations", "conversation_filters", "conversation_labels",
                "conversation_label_cross_ref", "conversation_list_alias_cross_ref", "messages", "messageSendData",
                "users", "agents", "botTimeZone", "smsMmsCountryPricing", "searchUsed", "recents",
                "recent_locations", "automations", "automation_folders")
        // Checked before anything else, so a main-thread call never reaches the clear.
        assertNotMainThread()
        // In compatibility mode, a call outside a transaction while a suspending transaction id is
        // still set returns without clearing any table.
        if (inCompatibilityMode() && !inTransaction() && suspendingTransactionId.get() != null) {
            j2_2.b("Cannot access database on a different coroutine context inherited from a suspending transaction.")
            return
        }
        // Blocks the calling thread until the clear task has finished.
        CoroutineRunner.runBlocking(SuspendTask(6, this, tableNames, null))
    }

    /**
     * No auto-migrations are declared, so the list is always empty.
     */
    override fun createAutoMigrations(autoMigrationSpecs: LinkedHashMap<*, *>): List<*> {
        val _autoMigrationList = mutableListOf<Any>()
        return _autoMigrationList
    }

    /**
     * Keyed by DAO type. Only ConversationListAliasService, ConversationDao and SearchUsedDao need
     * a converter. LinkedHashMap keeps the order of insertion.
     */
    override fun getRequiredTypeConverters(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap = LinkedHashMap<KClass<*>, List<KClass<*>>>()
        _typeConvertersMap.put(UserRoomDao::class, emptyList())
        _typeConvertersMap.put(ConversationFilterDao::class, emptyList())
        _typeConvertersMap.put(ConversationLabelSyncService::class, emptyList())
        _typeConvertersMap.put(ConversationListAliasService::class,
                singletonListOf(FilterConditionsHolder::class))
        _typeConvertersMap.put(ConversationLabelDaoProvider::class, emptyList())
        _typeConvertersMap.put(LocationDatabase::class, emptyList())
        _typeConvertersMap.put(MessageDeliveryDao::class, emptyList())
        _typeConvertersMap.put(ConversationDao::class, singletonListOf(MoshiWrapper::class))
        _typeConvertersMap.put(SearchUsedDao::class, singletonListOf(MoshiHolder::class))
        _typeConvertersMap.put(SessionKey::class, emptyList())
        _typeConvertersMap.put(LabelDao::class, emptyList())
        _typeConvertersMap.put(AutomationDaoHolder::class, emptyList())
        _typeConvertersMap.put(UserDao::class, emptyList())
        _typeConvertersMap.put(ReentrantLockHolder::class, emptyList())
        _typeConvertersMap.put(DeliveryStatusWriter::class, emptyList())
        _typeConvertersMap.put(AutomationRemote::class, emptyList())
        return _typeConvertersMap
    }

    /**
     * Always empty, matching the empty auto-migration list.
     */
    override fun getRequiredAutoMigrationSpecs(): Set<*> {
        val _autoMigrationSpecsSet = mutableSetOf<Any>()
        return _autoMigrationSpecsSet
    }
}
