/*
 * Implements AppRoomDatabase over Room. DAO instances are created lazily and cached per database,
 * the open delegate creates, drops and checks eighteen tables plus one view, and the invalidation
 * tracker watches the same tables and maps the view to its base table. The companion's TABLES and
 * VIEW form the one list that schema validation, invalidation tracking and clearAllTables all
 * read, while createAllTables and dropAllTables spell the names out again in SQL. A table added to
 * the schema has to appear in its CREATE statement, its DROP statement and TABLES, or one of those
 * paths misses it.
 */
package com.evrilin.data.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.evrilin.data.db.dao.AgentsDao
import com.evrilin.data.db.dao.AgentsDao_Impl
import com.evrilin.data.db.dao.BotTimeZoneDao
import com.evrilin.data.db.dao.BotTimeZoneDao_Impl
import com.evrilin.data.db.dao.ConversationFilterDao
import com.evrilin.data.db.dao.ConversationFilterDao_Impl
import com.evrilin.data.db.dao.ConversationsDao
import com.evrilin.data.db.dao.ConversationsDao_Impl
import com.evrilin.data.db.dao.MessageSendDataDao
import com.evrilin.data.db.dao.MessageSendDataDao_Impl
import com.evrilin.data.db.dao.MessagesDao
import com.evrilin.data.db.dao.MessagesDao_Impl
import com.evrilin.data.db.dao.PagesDao
import com.evrilin.data.db.dao.PagesDao_Impl
import com.evrilin.data.db.dao.SearchUsedDao
import com.evrilin.data.db.dao.SearchUsedDao_Impl
import com.evrilin.data.db.dao.SmsPricingDao
import com.evrilin.data.db.dao.SmsPricingDao_Impl
import com.evrilin.data.db.dao.UsersDao
import com.evrilin.data.db.dao.UsersDao_Impl
import com.evrilin.ui.automations.list2.base.data.db.AutomationsListDao
import com.evrilin.ui.automations.list2.base.data.db.AutomationsListDao_Impl
import com.evrilin.ui.livechat.addresssearch.search.data.RecentLocationsDao
import com.evrilin.ui.livechat.addresssearch.search.data.RecentLocationsDao_Impl
import com.evrilin.ui.livechat.common.data.ConversationLabelCrossRefDao
import com.evrilin.ui.livechat.common.data.ConversationLabelCrossRefDao_Impl
import com.evrilin.ui.livechat.common.data.ConversationLabelsDao
import com.evrilin.ui.livechat.common.data.ConversationLabelsDao_Impl
import com.evrilin.ui.livechat.common.data.ConversationListAliasCrossRefDao
import com.evrilin.ui.livechat.common.data.ConversationListAliasCrossRefDao_Impl
import com.evrilin.ui.livechat.conversation.base.data.RecentsDao
import com.evrilin.ui.livechat.conversation.base.data.RecentsDao_Impl
import com.evrilin.ui.livechat.conversationlist.filter.base.data.ConversationFiltersDao
import com.evrilin.ui.livechat.conversationlist.filter.base.data.ConversationFiltersDao_Impl
import kotlin.reflect.KClass

/**
 * The Room database in the form Room generates for AppRoomDatabase (no annotation processor runs in
 * this build): every DAO is built once, on first use, over this database. The schema below is the
 * one the DAO implementations read and write: the column lists of their INSERT statements, the
 * column types of their binds, and the keys of their UPDATE / DELETE statements.
 */
class AppRoomDatabase_Impl : AppRoomDatabase() {

    /**
     * lazy runs in Kotlin's default synchronized mode, so threads that reach the same DAO property
     * at the same moment still get one shared instance, and a DAO that is never read is never
     * constructed.
     */
    private val _pagesDao = lazy { PagesDao_Impl(this) }
    private val _agentsDao = lazy { AgentsDao_Impl(this) }
    private val _botTimeZoneDao = lazy { BotTimeZoneDao_Impl(this) }
    private val _conversationsDao = lazy { ConversationsDao_Impl(this) }
    private val _conversationLabelsDao = lazy { ConversationLabelsDao_Impl(this) }
    private val _conversationLabelCrossRefDao = lazy { ConversationLabelCrossRefDao_Impl(this) }
    private val _messagesDao = lazy { MessagesDao_Impl(this) }
    private val _usersDao = lazy { UsersDao_Impl(this) }
    private val _searchUsedDao = lazy { SearchUsedDao_Impl(this) }
    private val _recentsDao = lazy { RecentsDao_Impl(this) }
    private val _recentLocationsDao = lazy { RecentLocationsDao_Impl(this) }
    private val _messageSendDataDao = lazy { MessageSendDataDao_Impl(this) }
    private val _conversationFiltersDao = lazy { ConversationFiltersDao_Impl(this) }
    private val _conversationListAliasCrossRefDao = lazy { ConversationListAliasCrossRefDao_Impl(this) }
    private val _automationsListDao = lazy { AutomationsListDao_Impl(this) }
    private val _smsPricingDao = lazy { SmsPricingDao_Impl(this) }
    private val _conversationFilterDao = lazy { ConversationFilterDao_Impl(this) }

    override val pagesDao: PagesDao get() = _pagesDao.value
    override val agentsDao: AgentsDao get() = _agentsDao.value
    override val botTimeZoneDao: BotTimeZoneDao get() = _botTimeZoneDao.value
    override val conversationsDao: ConversationsDao get() = _conversationsDao.value
    override val conversationLabelsDao: ConversationLabelsDao get() = _conversationLabelsDao.value
    override val conversationLabelCrossRefDao: ConversationLabelCrossRefDao get() = _conversationLabelCrossRefDao.value
    override val messagesDao: MessagesDao get() = _messagesDao.value
    override val usersDao: UsersDao get() = _usersDao.value
    override val searchUsedDao: SearchUsedDao get() = _searchUsedDao.value
    override val recentsDao: RecentsDao get() = _recentsDao.value
    override val recentLocationsDao: RecentLocationsDao get() = _recentLocationsDao.value
    override val messageSendDataDao: MessageSendDataDao get() = _messageSendDataDao.value
    override val conversationFiltersDao: ConversationFiltersDao get() = _conversationFiltersDao.value
    override val conversationListAliasCrossRefDao: ConversationListAliasCrossRefDao
        get() = _conversationListAliasCrossRefDao.value
    override val automationsListDao: AutomationsListDao get() = _automationsListDao.value
    override val smsPricingDao: SmsPricingDao get() = _smsPricingDao.value

    /**
     * This is the only DAO exposed through a function override rather than a property, so callers
     * reach it as getConversationFilterDao() and not as a property.
     */
    override fun getConversationFilterDao(): ConversationFilterDao = _conversationFilterDao.value

    /**
     * No source gives the schema version; the builder in DatabaseModule falls back to a destructive
     * migration, so a database of another version is dropped and created again from this schema.
     */
    override fun createOpenDelegate(): RoomOpenDelegate {
        // Schema version 1, with IDENTITY_HASH passed as both the identity hash and the legacy
        // hash. Room records the hash with the database file and compares it when an existing file
        // is opened, so the hash is tied to the exact CREATE statements below.
        return object : RoomOpenDelegate(1, IDENTITY_HASH, IDENTITY_HASH) {
            /**
             * Room calls this for a new database file, and again after dropAllTables when a
             * version mismatch is handled destructively. Because each statement uses IF NOT
             * EXISTS, a table that was not dropped keeps its old columns instead of being rebuilt.
             */
            override fun createAllTables(connection: SQLiteConnection) {
                // Keyed by id alone. Flag columns such as is_favorite or is_blocked are INTEGER
                // NOT NULL holding 0 or 1, while optional values such as name or the ability_*
                // columns are TEXT that may be null.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `pages` (`id` TEXT NOT NULL, `name` TEXT, `alias` TEXT, `active_users` INTEGER NOT NULL, `link` TEXT, `caption_status` TEXT, `pro_status` TEXT, `pricing_policy` TEXT, `avatar_url` TEXT, `open_thread_count` INTEGER NOT NULL, `notify_new_message` INTEGER NOT NULL, `notify_admin` INTEGER NOT NULL, `lc_behavior` TEXT, `socket_channel` TEXT, `channels` TEXT, `is_favorite` INTEGER NOT NULL, `is_hidden` INTEGER NOT NULL, `is_questionnaire_passed` INTEGER NOT NULL, `is_blocked` INTEGER NOT NULL, `is_expired` INTEGER NOT NULL, `is_live_chat_seat` INTEGER NOT NULL, `is_live_chat_threads_filter_enabled` INTEGER NOT NULL, `user_role` TEXT, `notification_settings_automation_stats` INTEGER NOT NULL, `notification_settings_recommendations` INTEGER NOT NULL, `notification_settings_thread_assigned_to_me` INTEGER NOT NULL, `notification_settings_thread_unassigned` INTEGER NOT NULL, `is_live_chat_labels_enabled` INTEGER NOT NULL, `is_web_view_qa_for_creation_enabled` INTEGER NOT NULL, `ability_wa_channel` TEXT, `ability_sms_channel` TEXT, `ability_email_channel` TEXT, `ability_channels_count` TEXT, `ability_scheduled_messages` TEXT, `ability_canned_responses` TEXT, `ability_ai_based_system_labels` TEXT, `plan_name` TEXT NOT NULL, `is_in_app_purchases_available` INTEGER NOT NULL, `ability_active_subscribers` TEXT, PRIMARY KEY(`id`))")
                // There is no page_id column, so there is one row per agent id across all pages.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `agents` (`id` TEXT NOT NULL, `name` TEXT, `avatar_url` TEXT, `persona_name` TEXT, `persona_avatar_url` TEXT, PRIMARY KEY(`id`))")
                // page_id is the whole key, so a page has at most one time-zone row and a second
                // insert for the same page collides on the key.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `botTimeZone` (`page_id` TEXT NOT NULL, `caption` TEXT, `offset` TEXT, `offset_seconds` INTEGER NOT NULL, PRIMARY KEY(`page_id`))")
                // One row per (page_id, user_id) pair. The nullable msg_* and assigned_agent_*
                // columns hold an optional embedded message and assigned agent flattened into
                // prefixed columns, so a conversation without them has all of those columns null.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `conversations` (`status` INTEGER, `read` INTEGER NOT NULL, `last_read_by_user_message_id` TEXT, `automation_paused_until_ms` INTEGER NOT NULL, `channels` TEXT, `timestamp_ms` INTEGER NOT NULL, `last_synced_ms` INTEGER NOT NULL, `sort_id` INTEGER NOT NULL, `page_id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `user_name` TEXT, `user_title` TEXT, `user_avatar_url` TEXT, `user_status` TEXT, `user_phoneCountryCode` TEXT, `msg_id` TEXT, `msg_delivery_status` INTEGER, `msg_type` INTEGER, `msg_payload` TEXT, `msg_lc_channel` TEXT, `msg_timestamp_ms` INTEGER, `assigned_agent_id` TEXT, `assigned_agent_name` TEXT, `assigned_agent_avatar` TEXT, PRIMARY KEY(`page_id`, `user_id`))")
                // Label ids are unique only within a page: the pairs (p1, 3) and (p2, 3) are two
                // different labels.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `conversation_labels` (`page_id` TEXT NOT NULL, `id` INTEGER NOT NULL, `name` TEXT, `emoji` TEXT, `is_available` INTEGER NOT NULL, `order_index` INTEGER, `is_enabled` INTEGER NOT NULL, `ai_intent` TEXT, PRIMARY KEY(`page_id`, `id`))")
                // Links a conversation, identified by page id plus page-scoped user id, to one
                // label. The three-column key stops the same label from being attached twice to
                // one conversation.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `ConversationLabelCrossRef` (`conversation_id_page_id` TEXT NOT NULL, `conversation_id_page_scoped_user_id` TEXT NOT NULL, `label_id` INTEGER NOT NULL, PRIMARY KEY(`conversation_id_page_id`, `conversation_id_page_scoped_user_id`, `label_id`))")
                // The key order is page_id, user_id, alias, although alias is the first column. A
                // conversation can therefore carry several aliases, but each alias only once.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `conversation_list_alias_cross_ref` (`alias` TEXT NOT NULL, `page_id` TEXT NOT NULL, `user_id` TEXT NOT NULL, PRIMARY KEY(`page_id`, `user_id`, `alias`))")
                // block_index is part of the key, so one message id can occupy several rows in a
                // conversation, one per block. For example, id m1 with blocks 0 and 1 is stored as
                // two rows.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `messages` (`id` TEXT NOT NULL, `block_index` INTEGER NOT NULL, `client_id` TEXT, `delivery_status` INTEGER NOT NULL, `type` INTEGER NOT NULL, `payload` TEXT, `reply` TEXT, `lc_channel` TEXT, `timestamp_ms` INTEGER NOT NULL, `sort_id` INTEGER NOT NULL, `emojis` TEXT, `m_id` TEXT, `message_tag` TEXT, `otn_reason_id` INTEGER, `page_id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `sender_id` TEXT, `sender_avatar_url` TEXT, PRIMARY KEY(`page_id`, `user_id`, `id`, `block_index`))")
                // Keyed by user id without page_id, so there is one user row per id regardless of
                // page.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `users` (`id` TEXT NOT NULL, `name` TEXT, `avatar_url` TEXT, `gender` TEXT, `status` TEXT, `ts_added` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // The composite key lets the same id be recorded once for each page, and a repeat
                // for the same page collides on the key.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `searchUsed` (`page_id` TEXT NOT NULL, `id` TEXT NOT NULL, `type` TEXT, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`page_id`, `id`))")
                // Only id is the key, and page_id may be null, so a recent entry is not
                // necessarily tied to a page.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `recents` (`id` TEXT NOT NULL, `page_id` TEXT, `timestamp` INTEGER NOT NULL, `content` TEXT, `channel` TEXT, PRIMARY KEY(`id`))")
                // Keyed by exact REAL coordinates. The same point saved twice collides on the key,
                // while points differing only in a late decimal digit are separate rows.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `recent_locations` (`latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `name` TEXT, `address` TEXT, `created_at` INTEGER NOT NULL, PRIMARY KEY(`latitude`, `longitude`))")
                // Repeats the messages columns, but id, page_id and user_id are nullable and the
                // key is the integer sendId. An entry can therefore be stored before it has a
                // message id or a conversation.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `messageSendData` (`sendId` INTEGER NOT NULL, `additionalData` TEXT, `id` TEXT, `block_index` INTEGER NOT NULL, `client_id` TEXT, `delivery_status` INTEGER NOT NULL, `type` INTEGER NOT NULL, `payload` TEXT, `reply` TEXT, `lc_channel` TEXT, `timestamp_ms` INTEGER NOT NULL, `sort_id` INTEGER NOT NULL, `emojis` TEXT, `m_id` TEXT, `message_tag` TEXT, `otn_reason_id` INTEGER, `page_id` TEXT, `user_id` TEXT, `sender_id` TEXT, `sender_avatar_url` TEXT, PRIMARY KEY(`sendId`))")
                // One row per page. This table differs from conversationFilters only by the NOT
                // NULL status column, and a row written to one of the two tables is not visible in
                // the other.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `conversation_filters` (`page_id` TEXT NOT NULL, `manager_id` TEXT, `open_thread_count` INTEGER NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`page_id`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS `conversationFilters` (`page_id` TEXT NOT NULL, `manager_id` TEXT, `open_thread_count` INTEGER NOT NULL, PRIMARY KEY(`page_id`))")
                // The namespace is part of the key, so the same alias can exist once per namespace
                // within a page.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `automations` (`page_id` TEXT NOT NULL, `alias` TEXT NOT NULL, `path` TEXT, `name` TEXT, `namespace` TEXT NOT NULL, `last_update` INTEGER NOT NULL, `channels` TEXT, `status` TEXT, `processing_locally` INTEGER NOT NULL, `stats_runs` INTEGER, `stats_clicks` INTEGER, `post_media_url` TEXT, `post_media_type` TEXT, `builder_type` TEXT NOT NULL, `builder_eb_campaign` TEXT, PRIMARY KEY(`page_id`, `alias`, `namespace`))")
                // One folder row per (page_id, path).
                connection.execSQL("CREATE TABLE IF NOT EXISTS `automation_folders` (`page_id` TEXT NOT NULL, `path` TEXT NOT NULL, `title` TEXT, `items_count` INTEGER NOT NULL, PRIMARY KEY(`page_id`, `path`))")
                // One row per country code, holding the four MMS/SMS in/out prices as non-null
                // REAL values.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `smsMmsCountryPricing` (`country_code` TEXT NOT NULL, `mms_in` REAL NOT NULL, `mms_out` REAL NOT NULL, `sms_in` REAL NOT NULL, `sms_out` REAL NOT NULL, PRIMARY KEY(`country_code`))")
                // The view holds no rows of its own: reads go through to
                // ConversationLabelCrossRef, which is why it is tracked through _viewTables and
                // checked by name as VIEW.
                connection.execSQL("CREATE VIEW IF NOT EXISTS `conversation_label_cross_ref` AS SELECT conversation_id_page_id AS page_id, conversation_id_page_scoped_user_id AS user_id, label_id FROM ConversationLabelCrossRef")
            }

            /**
             * Drops the view and then the eighteen tables of TABLES. A table missing from this
             * list would survive a destructive rebuild, and createAllTables' IF NOT EXISTS would
             * then leave its old columns in place.
             */
            override fun dropAllTables(connection: SQLiteConnection) {
                connection.execSQL("DROP VIEW IF EXISTS `conversation_label_cross_ref`")
                connection.execSQL("DROP TABLE IF EXISTS `pages`")
                connection.execSQL("DROP TABLE IF EXISTS `agents`")
                connection.execSQL("DROP TABLE IF EXISTS `botTimeZone`")
                connection.execSQL("DROP TABLE IF EXISTS `conversations`")
                connection.execSQL("DROP TABLE IF EXISTS `conversation_labels`")
                connection.execSQL("DROP TABLE IF EXISTS `ConversationLabelCrossRef`")
                connection.execSQL("DROP TABLE IF EXISTS `conversation_list_alias_cross_ref`")
                connection.execSQL("DROP TABLE IF EXISTS `messages`")
                connection.execSQL("DROP TABLE IF EXISTS `users`")
                connection.execSQL("DROP TABLE IF EXISTS `searchUsed`")
                connection.execSQL("DROP TABLE IF EXISTS `recents`")
                connection.execSQL("DROP TABLE IF EXISTS `recent_locations`")
                connection.execSQL("DROP TABLE IF EXISTS `messageSendData`")
                connection.execSQL("DROP TABLE IF EXISTS `conversation_filters`")
                connection.execSQL("DROP TABLE IF EXISTS `conversationFilters`")
                connection.execSQL("DROP TABLE IF EXISTS `automations`")
                connection.execSQL("DROP TABLE IF EXISTS `automation_folders`")
                connection.execSQL("DROP TABLE IF EXISTS `smsMmsCountryPricing`")
            }

            /**
             * There is nothing to seed after the tables are created.
             */
            override fun onCreate(connection: SQLiteConnection) {
            }

            override fun onOpen(connection: SQLiteConnection) {
                // Attaches the tracker from createInvalidationTracker to the opened connection, so
                // that queries observing TABLES hear about later writes.
                internalInitInvalidationTracker(connection)
            }

            /**
             * createAutoMigrations returns none and no Migration is declared here, so nothing is
             * wrapped around a migration.
             */
            override fun onPreMigrate(connection: SQLiteConnection) {
            }

            override fun onPostMigrate(connection: SQLiteConnection) {
            }

            // A kept database must hold every table and the view this class creates.
            override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
                // Collects every table and view name in sqlite_master, including Room's and
                // SQLite's own tables. Extra names are harmless, because only absent ones are
                // reported.
                val found = mutableSetOf<String>()
                val statement = connection.prepare("SELECT name FROM sqlite_master WHERE type = 'table' OR type = 'view'")
                try {
                    while (statement.step()) found.add(statement.getText(0))
                } finally {
                    // Closing in finally releases the statement even when step or getText throws.
                    statement.close()
                }
                // Only presence by name is checked, not columns or types, so an old table with the
                // right name passes. For example, if found lacks users and the view, missing is
                // [users, conversation_label_cross_ref].
                val missing = (TABLES.toList() + VIEW).filterNot { it in found }
                return if (missing.isEmpty()) {
                    ValidationResult(true, null)
                } else {
                    // A false result stops the database from opening, with this text naming the
                    // absent tables, for example "Missing tables: [users]".
                    ValidationResult(false, "Missing tables: $missing")
                }
            }
        }
    }

    /**
     * The view conversation_label_cross_ref (read by ConversationsDao) shows the rows of
     * ConversationLabelCrossRef (written by ConversationLabelCrossRefDao) under the column names
     * page_id / user_id / label_id, so a change of either table name invalidates both readers.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        // There are no FTS tables, so no shadow tables need mapping.
        val _shadowTablesMap = mutableMapOf<String, String>()
        val _viewTables = mutableMapOf<String, Set<String>>()
        // Listing the base table makes a write to ConversationLabelCrossRef also invalidate
        // observers of the view.
        _viewTables[VIEW] = setOf("ConversationLabelCrossRef")
        // The tracked tables are exactly TABLES, so a table left out of that array never reports
        // changes to observers.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, *TABLES)
    }

    override fun clearAllTables() {
        // Passing false tells Room that no table has foreign keys. Rows of every table in TABLES
        // are deleted and the schema stays; AppRoomDatabase.clearTables ends up here.
        super.performClear(false, *TABLES)
    }

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        // Built with the Java Class lists that each DAO's getRequiredConverters returns, and
        // converted to KClass only on return.
        val _typeConvertersMap = mutableMapOf<KClass<*>, List<Class<*>>>()
        _typeConvertersMap[PagesDao::class] = PagesDao_Impl.getRequiredConverters()
        _typeConvertersMap[AgentsDao::class] = AgentsDao_Impl.getRequiredConverters()
        _typeConvertersMap[BotTimeZoneDao::class] = BotTimeZoneDao_Impl.getRequiredConverters()
        _typeConvertersMap[ConversationsDao::class] = ConversationsDao_Impl.getRequiredConverters()
        _typeConvertersMap[ConversationLabelsDao::class] = ConversationLabelsDao_Impl.getRequiredConverters()
        _typeConvertersMap[ConversationLabelCrossRefDao::class] = ConversationLabelCrossRefDao_Impl.getRequiredConverters()
        _typeConvertersMap[MessagesDao::class] = MessagesDao_Impl.getRequiredConverters()
        _typeConvertersMap[UsersDao::class] = UsersDao_Impl.getRequiredConverters()
        _typeConvertersMap[SearchUsedDao::class] = SearchUsedDao_Impl.getRequiredConverters()
        _typeConvertersMap[RecentsDao::class] = RecentsDao_Impl.getRequiredConverters()
        _typeConvertersMap[RecentLocationsDao::class] = RecentLocationsDao_Impl.getRequiredConverters()
        _typeConvertersMap[MessageSendDataDao::class] = MessageSendDataDao_Impl.getRequiredConverters()
        _typeConvertersMap[ConversationFiltersDao::class] = ConversationFiltersDao_Impl.getRequiredConverters()
        _typeConvertersMap[ConversationListAliasCrossRefDao::class] =
            ConversationListAliasCrossRefDao_Impl.getRequiredConverters()
        _typeConvertersMap[AutomationsListDao::class] = AutomationsListDao_Impl.getRequiredConverters()
        _typeConvertersMap[SmsPricingDao::class] = SmsPricingDao_Impl.getRequiredConverters()
        _typeConvertersMap[ConversationFilterDao::class] = ConversationFilterDao_Impl.getRequiredConverters()
        // Converts each Java class to its KClass. For example, a list [X::class.java] becomes
        // [X::class], and an empty list stays empty.
        return _typeConvertersMap.mapValues { (_, converters) -> converters.map { it.kotlin } }
    }

    /** No auto-migrations are declared, so both are empty. */
    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

    override fun createAutoMigrations(
        autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>,
    ): List<Migration> = mutableListOf()

    /**
     * VIEW and TABLES are shared by onValidateSchema, createInvalidationTracker and
     * clearAllTables, so changing them changes all three at once.
     */
    private companion object {
        /** MD5 of the CREATE statements above, as Room keeps it in room_master_table. */
        const val IDENTITY_HASH = "d7f62293439f845dea85e6d2e363e48e"

        const val VIEW = "conversation_label_cross_ref"

        // Same order as the CREATE and DROP statements. It holds only tables, because
        // clearAllTables deletes rows and the view has none of its own.
        val TABLES = arrayOf(
            "pages", "agents", "botTimeZone", "conversations", "conversation_labels",
            "ConversationLabelCrossRef", "conversation_list_alias_cross_ref", "messages", "users",
            "searchUsed", "recents", "recent_locations", "messageSendData", "conversation_filters",
            "conversationFilters", "automations", "automation_folders", "smsMmsCountryPricing",
        )
    }
}
