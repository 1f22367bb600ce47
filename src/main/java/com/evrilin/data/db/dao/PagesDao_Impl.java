/*
 * Stores and reads Page rows in the SQLite table pages through Room. On write, each Page becomes
 * 39 bound columns; on read, the nested Page, NotificationSettings, Thread, Flags and Abilities
 * objects are rebuilt column by column. Writes run through DBUtil.performBlocking on a writable
 * connection inside a transaction, and the three observers are built with FlowUtil.createFlow so
 * their query runs again whenever the pages table changes. Enum-like and compound values cross the
 * boundary as text via the shared PageTypeConverter.INSTANCE, and booleans as 1 or 0.
 * bindPlanAndSubscribers and the three read helpers at the end cover plan_name,
 * is_in_app_purchases_available and ability_active_subscribers, so the column list, the
 * placeholder numbers and the column lookups must stay in step.
 */
package com.evrilin.data.db.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;

import com.evrilin.common.domain.UserRole;
import com.evrilin.data.db.converter.PageTypeConverter;
import com.evrilin.domain.entity.Page;
import com.evrilin.domain.entity.PlanNameParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements PagesDao over a single RoomDatabase. Every statement this class prepares itself is
 * closed in a finally block, so none outlives the call, or the single run of an observing query,
 * that created it.
 */
@SuppressWarnings(value = {"unchecked", "deprecation"})
public final class PagesDao_Impl implements PagesDao {
  // The database every call runs against. The insert adapter, the blocking calls and the flow
  // lambdas all reach connections through it, so one instance of this class serves exactly one
  // database.
  private final RoomDatabase db;

  // Built once in the constructor and shared by both insert overloads, so the INSERT text and the
  // binding logic exist in one place and cannot drift apart between single and bulk inserts.
  private final EntityInsertAdapter<Page> insertAdapterOfPage;

  // Only stores the database and builds the adapter. No connection is opened and no SQL is run
  // until one of the DAO methods is called.
  public PagesDao_Impl(@NonNull final RoomDatabase db) {
    this.db = db;
    // The anonymous adapter supplies two things to Room: the SQL text from createQuery and the
    // bind method that fills that SQL's placeholders from one Page.
    this.insertAdapterOfPage = new EntityInsertAdapter<Page>() {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR REPLACE deletes any existing row that clashes on a primary key or unique
        // constraint and writes the new row in its place, so storing a Page that already exists
        // overwrites all of its columns instead of failing. The 39 question marks are numbered 1
        // to 39 in the order of the column list, and bind must fill each position with the value
        // of the column at that position.
        return "INSERT OR REPLACE INTO `pages` (`id`,`name`,`alias`,`active_users`,`link`,`caption_status`,`pro_status`,`pricing_policy`,`avatar_url`,`open_thread_count`,`notify_new_message`,`notify_admin`,`lc_behavior`,`socket_channel`,`channels`,`is_favorite`,`is_hidden`,`is_questionnaire_passed`,`is_blocked`,`is_expired`,`is_live_chat_seat`,`is_live_chat_threads_filter_enabled`,`user_role`,`notification_settings_automation_stats`,`notification_settings_recommendations`,`notification_settings_thread_assigned_to_me`,`notification_settings_thread_unassigned`,`is_live_chat_labels_enabled`,`is_web_view_qa_for_creation_enabled`,`ability_wa_channel`,`ability_sms_channel`,`ability_email_channel`,`ability_channels_count`,`ability_scheduled_messages`,`ability_canned_responses`,`ability_ai_based_system_labels`,`plan_name`,`is_in_app_purchases_available`,`ability_active_subscribers`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Writes one Page into placeholders 1 to 39. Nullable strings and converter results that
      // come back null are bound as SQL NULL, numbers are bound as longs, and booleans become 1 or
      // 0. The nested NotificationSettings, Thread, Flags and Abilities objects are flattened into
      // separate columns rather than stored as one value, and the readers below rebuild them from
      // those columns.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final Page entity) {
        // The id goes through the converter to text before binding. This is the same fromId used
        // by every WHERE id = ? query below, so the stored text and the text bound when searching
        // match.
        final Page.Id _tmp = entity.getId();
        final String _tmp_1 = PageTypeConverter.INSTANCE.fromId(_tmp);
        // A converter result can be null. The column then receives SQL NULL, not the text "null".
        if (_tmp_1 == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, _tmp_1);
        }
        // name, alias, link, avatar_url and socket_channel are plain nullable strings with no
        // converter, bound as text or NULL directly.
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getName());
        }
        if (entity.getAlias() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getAlias());
        }
        // active_users has no null branch because the value bound here is a number, not an object;
        // it is widened to long for bindLong.
        statement.bindLong(4, entity.getActiveUsers());
        if (entity.getLink() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getLink());
        }
        // caption_status is the column both list observers filter on. Writing it with
        // fromCaptionStatus, the same method used to bind their filter arguments, keeps the stored
        // text and the searched text identical.
        final Page.CaptionStatus _tmp_2 = entity.getCaptionStatus();
        final String _tmp_3 = PageTypeConverter.INSTANCE.fromCaptionStatus(_tmp_2);
        if (_tmp_3 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_3);
        }
        // pro_status and pricing_policy follow the same convert-then-null-check pattern, each with
        // its own converter method.
        final Page.ProStatus _tmp_4 = entity.getProStatus();
        final String _tmp_5 = PageTypeConverter.INSTANCE.fromProStatus(_tmp_4);
        if (_tmp_5 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_5);
        }
        final Page.PricingPolicy _tmp_6 = entity.getPricingPolicy();
        final String _tmp_7 = PageTypeConverter.INSTANCE.fromPricingPolicy(_tmp_6);
        if (_tmp_7 == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp_7);
        }
        if (entity.getAvatarUrl() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getAvatarUrl());
        }
        // open_thread_count is written here on insert and changed afterwards by
        // updateOpenThreadCount, without rewriting the rest of the row.
        statement.bindLong(10, entity.getOpenThreadCount());
        // Booleans are stored as 1 for true and 0 for false. The readers treat any non-zero value
        // as true, so a row edited by hand to hold 2 would still read as true.
        final int _tmp_8 = entity.getNotifyNewMessage() ? 1 : 0;
        statement.bindLong(11, _tmp_8);
        final int _tmp_9 = entity.getNotifyAdmin() ? 1 : 0;
        statement.bindLong(12, _tmp_9);
        // lc_behavior is the one enum-like column with its own updater, updateLcBehavior, which
        // uses the same fromLcBehavior conversion.
        final Page.LcBehavior _tmp_10 = entity.getLcBehavior();
        final String _tmp_11 = PageTypeConverter.INSTANCE.fromLcBehavior(_tmp_10);
        if (_tmp_11 == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, _tmp_11);
        }
        if (entity.getSocketChannel() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getSocketChannel());
        }
        // The whole Channels value is stored in one text column through fromChannels. Abilities,
        // by contrast, is split over eight columns, one per ability.
        final Page.Channels _tmp_12 = entity.getChannels();
        final String _tmp_13 = PageTypeConverter.INSTANCE.fromChannels(_tmp_12);
        if (_tmp_13 == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, _tmp_13);
        }
        // is_favorite and is_hidden drive observePagesByGroups: favorites are sorted first and
        // rows with is_hidden other than 0 are left out.
        final int _tmp_14 = entity.isFavorite() ? 1 : 0;
        statement.bindLong(16, _tmp_14);
        final int _tmp_15 = entity.isHidden() ? 1 : 0;
        statement.bindLong(17, _tmp_15);
        // The five booleans bound at 18 to 22 each take their own column. Their order here must
        // match the column list, since nothing but the position ties a value to its column.
        final int _tmp_16 = entity.isQuestionnairePassed() ? 1 : 0;
        statement.bindLong(18, _tmp_16);
        final int _tmp_17 = entity.isBlocked() ? 1 : 0;
        statement.bindLong(19, _tmp_17);
        final int _tmp_18 = entity.isExpired() ? 1 : 0;
        statement.bindLong(20, _tmp_18);
        final int _tmp_19 = entity.isLiveChatSeat() ? 1 : 0;
        statement.bindLong(21, _tmp_19);
        final int _tmp_20 = entity.isLiveChatThreadsFilterEnabled() ? 1 : 0;
        statement.bindLong(22, _tmp_20);
        // user_role is bound at position 23 even though the Page constructor used by the readers
        // takes it near the end. The SQL order and the constructor order are independent.
        final UserRole _tmp_21 = entity.getUserRole();
        final String _tmp_22 = PageTypeConverter.INSTANCE.fromUserRole(_tmp_21);
        if (_tmp_22 == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, _tmp_22);
        }
        // NotificationSettings is flattened. Its two booleans go to 24 and 25, and the two
        // booleans of its nested Thread go to 26 and 27. Both objects are dereferenced directly,
        // so they must be non-null for the insert to succeed.
        final Page.NotificationSettings _tmp_23 = entity.getNotificationSettings();
        final int _tmp_24 = _tmp_23.isAutomationStatsEnabled() ? 1 : 0;
        statement.bindLong(24, _tmp_24);
        final int _tmp_25 = _tmp_23.isRecommendationsEnabled() ? 1 : 0;
        statement.bindLong(25, _tmp_25);
        // The Thread object is read from the settings before its two flags are bound, mirroring
        // the readers, which build the Thread first and then pass it into NotificationSettings.
        final Page.NotificationSettings.Thread _tmp_26 = _tmp_23.getThread();
        final int _tmp_27 = _tmp_26.isAssignedToMeEnabled() ? 1 : 0;
        statement.bindLong(26, _tmp_27);
        final int _tmp_28 = _tmp_26.isUnassignedEnabled() ? 1 : 0;
        statement.bindLong(27, _tmp_28);
        // Flags contributes two boolean columns, 28 and 29, and is rebuilt on read from those two
        // columns alone.
        final Page.Flags _tmp_29 = entity.getFlags();
        final int _tmp_30 = _tmp_29.isLiveChatLabelsEnabled() ? 1 : 0;
        statement.bindLong(28, _tmp_30);
        final int _tmp_31 = _tmp_29.isWebViewQaForCreationEnabled() ? 1 : 0;
        statement.bindLong(29, _tmp_31);
        // Seven ability values fill positions 30 to 36. The eighth, the active-subscribers
        // ability, is bound at 39 by bindPlanAndSubscribers, because its column sits after
        // plan_name and is_in_app_purchases_available in the column list.
        final Page.Abilities _tmp_32 = entity.getAbilities();
        // The wa_channel, sms_channel and email_channel abilities, together with scheduled
        // messages, canned responses and AI-based system labels, all go through fromBasicAbility.
        // Each must be read back with toBasicAbility.
        final Page.BasicAbility _tmp_33 = _tmp_32.getWhatsAppChannel();
        final String _tmp_34 = PageTypeConverter.INSTANCE.fromBasicAbility(_tmp_33);
        if (_tmp_34 == null) {
          statement.bindNull(30);
        } else {
          statement.bindText(30, _tmp_34);
        }
        final Page.BasicAbility _tmp_35 = _tmp_32.getSmsChannel();
        final String _tmp_36 = PageTypeConverter.INSTANCE.fromBasicAbility(_tmp_35);
        if (_tmp_36 == null) {
          statement.bindNull(31);
        } else {
          statement.bindText(31, _tmp_36);
        }
        final Page.BasicAbility _tmp_37 = _tmp_32.getEmailChannel();
        final String _tmp_38 = PageTypeConverter.INSTANCE.fromBasicAbility(_tmp_37);
        if (_tmp_38 == null) {
          statement.bindNull(32);
        } else {
          statement.bindText(32, _tmp_38);
        }
        // ability_channels_count is the only one of positions 30 to 36 that uses
        // fromAbilityWithLimit. The readers must decode it with toAbilityWithLimit, not
        // toBasicAbility.
        final Page.AbilityWithLimit _tmp_39 = _tmp_32.getChannelsCount();
        final String _tmp_40 = PageTypeConverter.INSTANCE.fromAbilityWithLimit(_tmp_39);
        if (_tmp_40 == null) {
          statement.bindNull(33);
        } else {
          statement.bindText(33, _tmp_40);
        }
        final Page.BasicAbility _tmp_41 = _tmp_32.getScheduledMessages();
        final String _tmp_42 = PageTypeConverter.INSTANCE.fromBasicAbility(_tmp_41);
        if (_tmp_42 == null) {
          statement.bindNull(34);
        } else {
          statement.bindText(34, _tmp_42);
        }
        final Page.BasicAbility _tmp_43 = _tmp_32.getCannedResponses();
        final String _tmp_44 = PageTypeConverter.INSTANCE.fromBasicAbility(_tmp_43);
        if (_tmp_44 == null) {
          statement.bindNull(35);
        } else {
          statement.bindText(35, _tmp_44);
        }
        // Position 36 is the last ability bound inside this method. The helper call below
        // continues from 37.
        final Page.BasicAbility _tmp_45 = _tmp_32.getAiBasedSystemLabels();
        final String _tmp_46 = PageTypeConverter.INSTANCE.fromBasicAbility(_tmp_45);
        if (_tmp_46 == null) {
          statement.bindNull(36);
        } else {
          statement.bindText(36, _tmp_46);
        }
        // Fills placeholders 37 to 39 after the first 36. The helper must run on every insert,
        // because SQLite treats a placeholder left unbound as NULL, which would store NULL in
        // plan_name and the two columns after it.
        bindPlanAndSubscribers(statement, entity);
      }
    };
  }

  // Writes one page and blocks the calling thread until the write finishes. The arguments false
  // and true ask for a writable connection inside a transaction, and committing that write is what
  // makes Room run the observing queries on pages again.
  @Override
  public void insert(@NonNull final Page page) {
    // The lambda returns null only because performBlocking expects a value; nothing is read from
    // the result.
    DBUtil.performBlocking(this.db, false, true, (_connection) -> {
      this.insertAdapterOfPage.insert(_connection, page);
      return null;
    });
  }

  // Writes all the pages in one transaction. If one row fails, the transaction is not committed
  // and none of the rows from this call are kept. An empty list writes nothing.
  @Override
  public void insert(@NonNull final List<Page> pages) {
    // The adapter inserts the pages in list order through INSERT OR REPLACE. If two pages in the
    // list clash on a key, the later one replaces the earlier one and is the one left in the
    // table.
    DBUtil.performBlocking(this.db, false, true, (_connection) -> {
      this.insertAdapterOfPage.insert(_connection, pages);
      return null;
    });
  }

  // Emits every page whose caption_status is one of the given statuses, sorted by name, and emits
  // a fresh list each time the pages table changes. Nothing runs until the flow is collected.
  @Override
  @NonNull
  public Flow<List<Page>> observePages(
      @NonNull final List<? extends Page.CaptionStatus> captionStatus) {
    // The SQL is built once per call. It cannot be a constant, because the number of placeholders
    // depends on the size of the list.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM pages WHERE caption_status IN (");
    // The placeholder count is fixed from the size of the list at call time, while the binding
    // loop inside the flow walks the list again on every run. The list must therefore keep that
    // size for as long as the flow is collected.
    final int _inputSize = captionStatus.size();
    // Appends one comma-separated placeholder per status. For two statuses the text becomes SELECT
    // * FROM pages WHERE caption_status IN (?,?) ORDER BY name ASC. An empty list produces IN (),
    // which SQLite accepts and which matches no row, so the flow emits empty lists.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // In an ascending sort SQLite places NULL names before any text.
    _stringBuilder.append(") ORDER BY name ASC");
    final String _sql = _stringBuilder.toString();
    // The false argument means the query runs without a surrounding transaction. The table array
    // lists only pages, so changes to other tables do not make this query run again.
    return FlowUtil.createFlow(this.db, false, new String[] {"pages"}, (_connection) -> {
      // A new statement is prepared on every run of the flow and closed in the finally block,
      // whether that run ends normally or throws.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Parameter indexes start at 1 in SQLite, and each status takes the next index in list
        // order.
        int _argIndex = 1;
        // Each status is converted with the same fromCaptionStatus used on insert. A status that
        // converts to null binds NULL, and caption_status IN (NULL) is never true, not even for a
        // row whose caption_status is NULL.
        for (Page.CaptionStatus _item : captionStatus) {
          final String _tmp = PageTypeConverter.INSTANCE.fromCaptionStatus(_item);
          if (_tmp == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _tmp);
          }
          _argIndex++;
        }
        // Columns are found by name rather than position, because SELECT * returns them in the
        // table's order, which this code does not fix. If a column is missing,
        // getColumnIndexOrThrow throws, the statement is still closed, and the flow fails.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfAlias = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "alias");
        final int _columnIndexOfActiveUsers = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "active_users");
        final int _columnIndexOfLink = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "link");
        final int _columnIndexOfCaptionStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "caption_status");
        final int _columnIndexOfProStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pro_status");
        final int _columnIndexOfPricingPolicy = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pricing_policy");
        final int _columnIndexOfAvatarUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatar_url");
        final int _columnIndexOfOpenThreadCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "open_thread_count");
        final int _columnIndexOfNotifyNewMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notify_new_message");
        final int _columnIndexOfNotifyAdmin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notify_admin");
        final int _columnIndexOfLcBehavior = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lc_behavior");
        final int _columnIndexOfSocketChannel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "socket_channel");
        final int _columnIndexOfChannels = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channels");
        final int _columnIndexOfIsFavorite = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_favorite");
        final int _columnIndexOfIsHidden = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_hidden");
        final int _columnIndexOfIsQuestionnairePassed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_questionnaire_passed");
        final int _columnIndexOfIsBlocked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_blocked");
        final int _columnIndexOfIsExpired = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_expired");
        final int _columnIndexOfIsLiveChatSeat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_live_chat_seat");
        final int _columnIndexOfIsLiveChatThreadsFilterEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_live_chat_threads_filter_enabled");
        final int _columnIndexOfUserRole = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_role");
        final int _columnIndexOfNotificationSettingsAutomationStats = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notification_settings_automation_stats");
        final int _columnIndexOfNotificationSettingsRecommendations = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notification_settings_recommendations");
        final int _columnIndexOfNotificationSettingsThreadAssignedToMe = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notification_settings_thread_assigned_to_me");
        final int _columnIndexOfNotificationSettingsThreadUnassigned = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notification_settings_thread_unassigned");
        final int _columnIndexOfIsLiveChatLabelsEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_live_chat_labels_enabled");
        final int _columnIndexOfIsWebViewQaForCreationEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_web_view_qa_for_creation_enabled");
        final int _columnIndexOfAbilityWaChannel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ability_wa_channel");
        final int _columnIndexOfAbilitySmsChannel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ability_sms_channel");
        final int _columnIndexOfAbilityEmailChannel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ability_email_channel");
        final int _columnIndexOfAbilityChannelsCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ability_channels_count");
        final int _columnIndexOfAbilityScheduledMessages = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ability_scheduled_messages");
        final int _columnIndexOfAbilityCannedResponses = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ability_canned_responses");
        final int _columnIndexOfAbilityAiBasedSystemLabels = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ability_ai_based_system_labels");
        // Rows are added in the order SQLite returns them, which is the ORDER BY order. No match
        // yields an empty list, never null.
        final List<Page> _result = new ArrayList<Page>();
        // step returns true once per result row and false after the last one, so the loop builds
        // exactly one Page per row.
        while (_stmt.step()) {
          final Page _item_1;
          final Page.Id _tmpId;
          final String _tmp_1;
          // Every text column is read the same way: NULL becomes Java null, anything else is read
          // as text. Enum-like and compound fields then pass that value through the matching
          // to-method of PageTypeConverter.
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfId);
          }
          // The id read back goes through toId, the reverse of the fromId used when the row was
          // written.
          _tmpId = PageTypeConverter.INSTANCE.toId(_tmp_1);
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpAlias;
          if (_stmt.isNull(_columnIndexOfAlias)) {
            _tmpAlias = null;
          } else {
            _tmpAlias = _stmt.getText(_columnIndexOfAlias);
          }
          final int _tmpActiveUsers;
          // getLong reads the stored integer, and the cast keeps its low 32 bits.
          // updateActiveUserCount writes this column from an int, so such values come back
          // unchanged. SQLite returns 0 when an integer is read from NULL.
          _tmpActiveUsers = (int) (_stmt.getLong(_columnIndexOfActiveUsers));
          final String _tmpLink;
          if (_stmt.isNull(_columnIndexOfLink)) {
            _tmpLink = null;
          } else {
            _tmpLink = _stmt.getText(_columnIndexOfLink);
          }
          // The caption status read back here is one of the statuses the query filtered on, since
          // only rows whose caption_status matched a bound value reach this point.
          final Page.CaptionStatus _tmpCaptionStatus;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfCaptionStatus)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfCaptionStatus);
          }
          _tmpCaptionStatus = PageTypeConverter.INSTANCE.toCaptionStatus(_tmp_2);
          final Page.ProStatus _tmpProStatus;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfProStatus)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfProStatus);
          }
          _tmpProStatus = PageTypeConverter.INSTANCE.toProStatus(_tmp_3);
          final Page.PricingPolicy _tmpPricingPolicy;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfPricingPolicy)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfPricingPolicy);
          }
          _tmpPricingPolicy = PageTypeConverter.INSTANCE.toPricingPolicy(_tmp_4);
          final String _tmpAvatarUrl;
          if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null;
          } else {
            _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl);
          }
          final int _tmpOpenThreadCount;
          // open_thread_count is read with the same narrowing as active_users. A NULL here would
          // read as 0.
          _tmpOpenThreadCount = (int) (_stmt.getLong(_columnIndexOfOpenThreadCount));
          final boolean _tmpNotifyNewMessage;
          final int _tmp_5;
          // Integer columns become booleans by comparing with 0. A stored 1 or 2 gives true, 0
          // gives false, and a NULL, which getLong reads as 0, also gives false.
          _tmp_5 = (int) (_stmt.getLong(_columnIndexOfNotifyNewMessage));
          _tmpNotifyNewMessage = _tmp_5 != 0;
          final boolean _tmpNotifyAdmin;
          final int _tmp_6;
          _tmp_6 = (int) (_stmt.getLong(_columnIndexOfNotifyAdmin));
          _tmpNotifyAdmin = _tmp_6 != 0;
          final Page.LcBehavior _tmpLcBehavior;
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfLcBehavior)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfLcBehavior);
          }
          _tmpLcBehavior = PageTypeConverter.INSTANCE.toLcBehavior(_tmp_7);
          final String _tmpSocketChannel;
          if (_stmt.isNull(_columnIndexOfSocketChannel)) {
            _tmpSocketChannel = null;
          } else {
            _tmpSocketChannel = _stmt.getText(_columnIndexOfSocketChannel);
          }
          // channels is decoded from its single text column in one converter call, the reverse of
          // fromChannels in bind.
          final Page.Channels _tmpChannels;
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfChannels)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfChannels);
          }
          _tmpChannels = PageTypeConverter.INSTANCE.toChannels(_tmp_8);
          final boolean _tmpIsFavorite;
          final int _tmp_9;
          _tmp_9 = (int) (_stmt.getLong(_columnIndexOfIsFavorite));
          _tmpIsFavorite = _tmp_9 != 0;
          final boolean _tmpIsHidden;
          final int _tmp_10;
          _tmp_10 = (int) (_stmt.getLong(_columnIndexOfIsHidden));
          _tmpIsHidden = _tmp_10 != 0;
          final boolean _tmpIsQuestionnairePassed;
          final int _tmp_11;
          _tmp_11 = (int) (_stmt.getLong(_columnIndexOfIsQuestionnairePassed));
          _tmpIsQuestionnairePassed = _tmp_11 != 0;
          final boolean _tmpIsBlocked;
          final int _tmp_12;
          _tmp_12 = (int) (_stmt.getLong(_columnIndexOfIsBlocked));
          _tmpIsBlocked = _tmp_12 != 0;
          final boolean _tmpIsExpired;
          final int _tmp_13;
          _tmp_13 = (int) (_stmt.getLong(_columnIndexOfIsExpired));
          _tmpIsExpired = _tmp_13 != 0;
          final boolean _tmpIsLiveChatSeat;
          final int _tmp_14;
          _tmp_14 = (int) (_stmt.getLong(_columnIndexOfIsLiveChatSeat));
          _tmpIsLiveChatSeat = _tmp_14 != 0;
          final boolean _tmpIsLiveChatThreadsFilterEnabled;
          final int _tmp_15;
          _tmp_15 = (int) (_stmt.getLong(_columnIndexOfIsLiveChatThreadsFilterEnabled));
          _tmpIsLiveChatThreadsFilterEnabled = _tmp_15 != 0;
          // user_role is read here, but it is only passed into the Page constructor after flags
          // and abilities, so the read order and the argument order differ.
          final UserRole _tmpUserRole;
          final String _tmp_16;
          if (_stmt.isNull(_columnIndexOfUserRole)) {
            _tmp_16 = null;
          } else {
            _tmp_16 = _stmt.getText(_columnIndexOfUserRole);
          }
          _tmpUserRole = PageTypeConverter.INSTANCE.toUserRole(_tmp_16);
          // The NotificationSettings object is assembled from four boolean columns. Its nested
          // Thread has to exist first, because it is the constructor's first argument.
          final Page.NotificationSettings _tmpNotificationSettings;
          final boolean _tmpIsAutomationStatsEnabled;
          final int _tmp_17;
          _tmp_17 = (int) (_stmt.getLong(_columnIndexOfNotificationSettingsAutomationStats));
          _tmpIsAutomationStatsEnabled = _tmp_17 != 0;
          final boolean _tmpIsRecommendationsEnabled;
          final int _tmp_18;
          _tmp_18 = (int) (_stmt.getLong(_columnIndexOfNotificationSettingsRecommendations));
          _tmpIsRecommendationsEnabled = _tmp_18 != 0;
          final Page.NotificationSettings.Thread _tmpThread;
          final boolean _tmpIsAssignedToMeEnabled;
          final int _tmp_19;
          _tmp_19 = (int) (_stmt.getLong(_columnIndexOfNotificationSettingsThreadAssignedToMe));
          _tmpIsAssignedToMeEnabled = _tmp_19 != 0;
          final boolean _tmpIsUnassignedEnabled;
          final int _tmp_20;
          _tmp_20 = (int) (_stmt.getLong(_columnIndexOfNotificationSettingsThreadUnassigned));
          _tmpIsUnassignedEnabled = _tmp_20 != 0;
          // Thread takes assigned-to-me first and unassigned second, matching the column order 26
          // then 27.
          _tmpThread = new Page.NotificationSettings.Thread(_tmpIsAssignedToMeEnabled, _tmpIsUnassignedEnabled);
          // The constructor order is thread, automation stats, recommendations. That differs from
          // the column order 24 to 27, so the arguments cannot simply follow the columns.
          _tmpNotificationSettings = new Page.NotificationSettings(_tmpThread, _tmpIsAutomationStatsEnabled, _tmpIsRecommendationsEnabled);
          // Flags is rebuilt from columns 28 and 29 in the same order they were bound.
          final Page.Flags _tmpFlags;
          final boolean _tmpIsLiveChatLabelsEnabled;
          final int _tmp_21;
          _tmp_21 = (int) (_stmt.getLong(_columnIndexOfIsLiveChatLabelsEnabled));
          _tmpIsLiveChatLabelsEnabled = _tmp_21 != 0;
          final boolean _tmpIsWebViewQaForCreationEnabled;
          final int _tmp_22;
          _tmp_22 = (int) (_stmt.getLong(_columnIndexOfIsWebViewQaForCreationEnabled));
          _tmpIsWebViewQaForCreationEnabled = _tmp_22 != 0;
          _tmpFlags = new Page.Flags(_tmpIsLiveChatLabelsEnabled, _tmpIsWebViewQaForCreationEnabled);
          // Abilities is rebuilt from eight columns: seven decoded here and the eighth read by
          // readActiveSubscribers as the constructor's last argument.
          final Page.Abilities _tmpAbilities;
          final Page.BasicAbility _tmpWhatsAppChannel;
          final String _tmp_23;
          if (_stmt.isNull(_columnIndexOfAbilityWaChannel)) {
            _tmp_23 = null;
          } else {
            _tmp_23 = _stmt.getText(_columnIndexOfAbilityWaChannel);
          }
          // Each BasicAbility column is decoded with toBasicAbility. A NULL column passes null to
          // the converter.
          _tmpWhatsAppChannel = PageTypeConverter.INSTANCE.toBasicAbility(_tmp_23);
          final Page.BasicAbility _tmpSmsChannel;
          final String _tmp_24;
          if (_stmt.isNull(_columnIndexOfAbilitySmsChannel)) {
            _tmp_24 = null;
          } else {
            _tmp_24 = _stmt.getText(_columnIndexOfAbilitySmsChannel);
          }
          _tmpSmsChannel = PageTypeConverter.INSTANCE.toBasicAbility(_tmp_24);
          final Page.BasicAbility _tmpEmailChannel;
          final String _tmp_25;
          if (_stmt.isNull(_columnIndexOfAbilityEmailChannel)) {
            _tmp_25 = null;
          } else {
            _tmp_25 = _stmt.getText(_columnIndexOfAbilityEmailChannel);
          }
          _tmpEmailChannel = PageTypeConverter.INSTANCE.toBasicAbility(_tmp_25);
          // The channels-count column uses toAbilityWithLimit, matching fromAbilityWithLimit in
          // bind.
          final Page.AbilityWithLimit _tmpChannelsCount;
          final String _tmp_26;
          if (_stmt.isNull(_columnIndexOfAbilityChannelsCount)) {
            _tmp_26 = null;
          } else {
            _tmp_26 = _stmt.getText(_columnIndexOfAbilityChannelsCount);
          }
          _tmpChannelsCount = PageTypeConverter.INSTANCE.toAbilityWithLimit(_tmp_26);
          final Page.BasicAbility _tmpScheduledMessages;
          final String _tmp_27;
          if (_stmt.isNull(_columnIndexOfAbilityScheduledMessages)) {
            _tmp_27 = null;
          } else {
            _tmp_27 = _stmt.getText(_columnIndexOfAbilityScheduledMessages);
          }
          _tmpScheduledMessages = PageTypeConverter.INSTANCE.toBasicAbility(_tmp_27);
          final Page.BasicAbility _tmpCannedResponses;
          final String _tmp_28;
          if (_stmt.isNull(_columnIndexOfAbilityCannedResponses)) {
            _tmp_28 = null;
          } else {
            _tmp_28 = _stmt.getText(_columnIndexOfAbilityCannedResponses);
          }
          _tmpCannedResponses = PageTypeConverter.INSTANCE.toBasicAbility(_tmp_28);
          final Page.BasicAbility _tmpAiBasedSystemLabels;
          final String _tmp_29;
          if (_stmt.isNull(_columnIndexOfAbilityAiBasedSystemLabels)) {
            _tmp_29 = null;
          } else {
            _tmp_29 = _stmt.getText(_columnIndexOfAbilityAiBasedSystemLabels);
          }
          _tmpAiBasedSystemLabels = PageTypeConverter.INSTANCE.toBasicAbility(_tmp_29);
          // readActiveSubscribers looks up ability_active_subscribers on the current row, so it
          // must be called while the statement is positioned on that row, which holds because this
          // runs inside the step loop.
          _tmpAbilities = new Page.Abilities(_tmpWhatsAppChannel, _tmpSmsChannel, _tmpEmailChannel, _tmpChannelsCount, _tmpScheduledMessages, _tmpCannedResponses, _tmpAiBasedSystemLabels, readActiveSubscribers(_stmt));
          // The constructor's argument order is not the column order. The plan name from
          // readPlanName sits right after proStatus and before pricingPolicy, userRole comes after
          // abilities, and the in-app purchase flag is last. Swapping two arguments of the same
          // type, such as two booleans, would still compile and would quietly mix up fields.
          _item_1 = new Page(_tmpId, _tmpName, _tmpAlias, _tmpActiveUsers, _tmpLink, _tmpCaptionStatus, _tmpProStatus, readPlanName(_stmt), _tmpPricingPolicy, _tmpAvatarUrl, _tmpOpenThreadCount, _tmpNotifyNewMessage, _tmpNotifyAdmin, _tmpLcBehavior, _tmpSocketChannel, _tmpChannels, _tmpIsFavorite, _tmpIsHidden, _tmpIsQuestionnairePassed, _tmpIsBlocked, _tmpIsExpired, _tmpIsLiveChatSeat, _tmpIsLiveChatThreadsFilterEnabled, _tmpNotificationSettings, _tmpFlags, _tmpAbilities, _tmpUserRole, readInAppPurchasesAvailable(_stmt));
          _result.add(_item_1);
        }
        // The list becomes the value emitted for this run of the query. The next change to pages
        // produces a new list rather than changing this one.
        return _result;
      } finally {
        // Closing here also runs when a column lookup or a converter throws, so a failed run does
        // not leave a prepared statement behind.
        _stmt.close();
      }
    });
  }

  // Same mapping as observePages, but it leaves out hidden pages and lists favorites before the
  // rest. Example: with rows B (favorite), A (not favorite) and C (favorite), none hidden, it
  // emits B, C, A.
  @Override
  @NonNull
  public Flow<List<Page>> observePagesByGroups(
      @NonNull final List<? extends Page.CaptionStatus> captionStatus) {
    // The SQL is assembled from fragments with newlines and indentation between clauses. SQLite
    // treats these as whitespace, so they change nothing in how the query runs.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT * FROM pages");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHERE caption_status IN (");
    // As in observePages, the placeholder count comes from the size of the list at call time, and
    // the list must keep that size while the flow is collected.
    final int _inputSize = captionStatus.size();
    // An empty status list gives IN (), so no row matches and the flow emits empty lists whatever
    // is_hidden or is_favorite hold.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    // Only rows storing exactly 0 pass. A NULL is_hidden compares as NULL rather than true, so
    // such a row is left out as well.
    _stringBuilder.append("                AND is_hidden = 0");
    _stringBuilder.append("\n");
    // Descending order on the 0/1 column puts favorites (1) before the others (0), and name ASC
    // then sorts each of those groups alphabetically, with NULL names first.
    _stringBuilder.append("            ORDER BY is_favorite DESC,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                name ASC");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    // Like observePages, this query runs again whenever pages changes. A change to any row, even
    // one this query filters out, causes a new run and a new emission.
    return FlowUtil.createFlow(this.db, false, new String[] {"pages"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        for (Page.CaptionStatus _item : captionStatus) {
          final String _tmp = PageTypeConverter.INSTANCE.fromCaptionStatus(_item);
          if (_tmp == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _tmp);
          }
          _argIndex++;
        }
        // The indexes are resolved once per run, before the loop. The three static read helpers
        // resolve theirs again for each row they are called on.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfAlias = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "alias");
        final int _columnIndexOfActiveUsers = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "active_users");
        final int _columnIndexOfLink = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "link");
        final int _columnIndexOfCaptionStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "caption_status");
        final int _columnIndexOfProStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pro_status");
        final int _columnIndexOfPricingPolicy = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pricing_policy");
        final int _columnIndexOfAvatarUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatar_url");
        final int _columnIndexOfOpenThreadCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "open_thread_count");
        final int _columnIndexOfNotifyNewMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notify_new_message");
        final int _columnIndexOfNotifyAdmin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notify_admin");
        final int _columnIndexOfLcBehavior = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lc_behavior");
        final int _columnIndexOfSocketChannel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "socket_channel");
        final int _columnIndexOfChannels = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channels");
        final int _columnIndexOfIsFavorite = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_favorite");
        final int _columnIndexOfIsHidden = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_hidden");
        final int _columnIndexOfIsQuestionnairePassed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_questionnaire_passed");
        final int _columnIndexOfIsBlocked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_blocked");
        final int _columnIndexOfIsExpired = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_expired");
        final int _columnIndexOfIsLiveChatSeat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_live_chat_seat");
        final int _columnIndexOfIsLiveChatThreadsFilterEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_live_chat_threads_filter_enabled");
        final int _columnIndexOfUserRole = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_role");
        final int _columnIndexOfNotificationSettingsAutomationStats = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notification_settings_automation_stats");
        final int _columnIndexOfNotificationSettingsRecommendations = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notification_settings_recommendations");
        final int _columnIndexOfNotificationSettingsThreadAssignedToMe = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notification_settings_thread_assigned_to_me");
        final int _columnIndexOfNotificationSettingsThreadUnassigned = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notification_settings_thread_unassigned");
        final int _columnIndexOfIsLiveChatLabelsEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_live_chat_labels_enabled");
        final int _columnIndexOfIsWebViewQaForCreationEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_web_view_qa_for_creation_enabled");
        final int _columnIndexOfAbilityWaChannel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ability_wa_channel");
        final int _columnIndexOfAbilitySmsChannel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ability_sms_channel");
        final int _columnIndexOfAbilityEmailChannel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ability_email_channel");
        final int _columnIndexOfAbilityChannelsCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ability_channels_count");
        final int _columnIndexOfAbilityScheduledMessages = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ability_scheduled_messages");
        final int _columnIndexOfAbilityCannedResponses = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ability_canned_responses");
        final int _columnIndexOfAbilityAiBasedSystemLabels = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ability_ai_based_system_labels");
        // A new list is created on each run, so successive emissions are separate lists.
        final List<Page> _result = new ArrayList<Page>();
        while (_stmt.step()) {
          final Page _item_1;
          final Page.Id _tmpId;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfId);
          }
          // The reading body from here to the end of the loop matches the one in observePages, so
          // a change to how a column is mapped has to be made in each of the four full-row
          // readers.
          _tmpId = PageTypeConverter.INSTANCE.toId(_tmp_1);
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpAlias;
          if (_stmt.isNull(_columnIndexOfAlias)) {
            _tmpAlias = null;
          } else {
            _tmpAlias = _stmt.getText(_columnIndexOfAlias);
          }
          final int _tmpActiveUsers;
          _tmpActiveUsers = (int) (_stmt.getLong(_columnIndexOfActiveUsers));
          final String _tmpLink;
          if (_stmt.isNull(_columnIndexOfLink)) {
            _tmpLink = null;
          } else {
            _tmpLink = _stmt.getText(_columnIndexOfLink);
          }
          final Page.CaptionStatus _tmpCaptionStatus;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfCaptionStatus)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfCaptionStatus);
          }
          _tmpCaptionStatus = PageTypeConverter.INSTANCE.toCaptionStatus(_tmp_2);
          final Page.ProStatus _tmpProStatus;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfProStatus)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfProStatus);
          }
          _tmpProStatus = PageTypeConverter.INSTANCE.toProStatus(_tmp_3);
          final Page.PricingPolicy _tmpPricingPolicy;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfPricingPolicy)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfPricingPolicy);
          }
          _tmpPricingPolicy = PageTypeConverter.INSTANCE.toPricingPolicy(_tmp_4);
          final String _tmpAvatarUrl;
          if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null;
          } else {
            _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl);
          }
          final int _tmpOpenThreadCount;
          _tmpOpenThreadCount = (int) (_stmt.getLong(_columnIndexOfOpenThreadCount));
          final boolean _tmpNotifyNewMessage;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_columnIndexOfNotifyNewMessage));
          _tmpNotifyNewMessage = _tmp_5 != 0;
          final boolean _tmpNotifyAdmin;
          final int _tmp_6;
          _tmp_6 = (int) (_stmt.getLong(_columnIndexOfNotifyAdmin));
          _tmpNotifyAdmin = _tmp_6 != 0;
          final Page.LcBehavior _tmpLcBehavior;
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfLcBehavior)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfLcBehavior);
          }
          _tmpLcBehavior = PageTypeConverter.INSTANCE.toLcBehavior(_tmp_7);
          final String _tmpSocketChannel;
          if (_stmt.isNull(_columnIndexOfSocketChannel)) {
            _tmpSocketChannel = null;
          } else {
            _tmpSocketChannel = _stmt.getText(_columnIndexOfSocketChannel);
          }
          final Page.Channels _tmpChannels;
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfChannels)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfChannels);
          }
          _tmpChannels = PageTypeConverter.INSTANCE.toChannels(_tmp_8);
          // In this query's results, rows with isFavorite true come first, because of the ORDER BY
          // clause.
          final boolean _tmpIsFavorite;
          final int _tmp_9;
          _tmp_9 = (int) (_stmt.getLong(_columnIndexOfIsFavorite));
          _tmpIsFavorite = _tmp_9 != 0;
          // The query already requires is_hidden = 0, so every Page this method emits has isHidden
          // false.
          final boolean _tmpIsHidden;
          final int _tmp_10;
          _tmp_10 = (int) (_stmt.getLong(_columnIndexOfIsHidden));
          _tmpIsHidden = _tmp_10 != 0;
          final boolean _tmpIsQuestionnairePassed;
          final int _tmp_11;
          _tmp_11 = (int) (_stmt.getLong(_columnIndexOfIsQuestionnairePassed));
          _tmpIsQuestionnairePassed = _tmp_11 != 0;
          final boolean _tmpIsBlocked;
          final int _tmp_12;
          _tmp_12 = (int) (_stmt.getLong(_columnIndexOfIsBlocked));
          _tmpIsBlocked = _tmp_12 != 0;
          final boolean _tmpIsExpired;
          final int _tmp_13;
          _tmp_13 = (int) (_stmt.getLong(_columnIndexOfIsExpired));
          _tmpIsExpired = _tmp_13 != 0;
          final boolean _tmpIsLiveChatSeat;
          final int _tmp_14;
          _tmp_14 = (int) (_stmt.getLong(_columnIndexOfIsLiveChatSeat));
          _tmpIsLiveChatSeat = _tmp_14 != 0;
          final boolean _tmpIsLiveChatThreadsFilterEnabled;
          final int _tmp_15;
          _tmp_15 = (int) (_stmt.getLong(_columnIndexOfIsLiveChatThreadsFilterEnabled));
          _tmpIsLiveChatThreadsFilterEnabled = _tmp_15 != 0;
          // As in the other readers, a NULL user_role reaches toUserRole as null.
          final UserRole _tmpUserRole;
          final String _tmp_16;
          if (_stmt.isNull(_columnIndexOfUserRole)) {
            _tmp_16 = null;
          } else {
            _tmp_16 = _stmt.getText(_columnIndexOfUserRole);
          }
          _tmpUserRole = PageTypeConverter.INSTANCE.toUserRole(_tmp_16);
          final Page.NotificationSettings _tmpNotificationSettings;
          final boolean _tmpIsAutomationStatsEnabled;
          final int _tmp_17;
          _tmp_17 = (int) (_stmt.getLong(_columnIndexOfNotificationSettingsAutomationStats));
          _tmpIsAutomationStatsEnabled = _tmp_17 != 0;
          final boolean _tmpIsRecommendationsEnabled;
          final int _tmp_18;
          _tmp_18 = (int) (_stmt.getLong(_columnIndexOfNotificationSettingsRecommendations));
          _tmpIsRecommendationsEnabled = _tmp_18 != 0;
          final Page.NotificationSettings.Thread _tmpThread;
          final boolean _tmpIsAssignedToMeEnabled;
          final int _tmp_19;
          _tmp_19 = (int) (_stmt.getLong(_columnIndexOfNotificationSettingsThreadAssignedToMe));
          _tmpIsAssignedToMeEnabled = _tmp_19 != 0;
          final boolean _tmpIsUnassignedEnabled;
          final int _tmp_20;
          _tmp_20 = (int) (_stmt.getLong(_columnIndexOfNotificationSettingsThreadUnassigned));
          _tmpIsUnassignedEnabled = _tmp_20 != 0;
          // The Thread and NotificationSettings construction follows the same argument order as in
          // observePages.
          _tmpThread = new Page.NotificationSettings.Thread(_tmpIsAssignedToMeEnabled, _tmpIsUnassignedEnabled);
          _tmpNotificationSettings = new Page.NotificationSettings(_tmpThread, _tmpIsAutomationStatsEnabled, _tmpIsRecommendationsEnabled);
          final Page.Flags _tmpFlags;
          final boolean _tmpIsLiveChatLabelsEnabled;
          final int _tmp_21;
          _tmp_21 = (int) (_stmt.getLong(_columnIndexOfIsLiveChatLabelsEnabled));
          _tmpIsLiveChatLabelsEnabled = _tmp_21 != 0;
          final boolean _tmpIsWebViewQaForCreationEnabled;
          final int _tmp_22;
          _tmp_22 = (int) (_stmt.getLong(_columnIndexOfIsWebViewQaForCreationEnabled));
          _tmpIsWebViewQaForCreationEnabled = _tmp_22 != 0;
          _tmpFlags = new Page.Flags(_tmpIsLiveChatLabelsEnabled, _tmpIsWebViewQaForCreationEnabled);
          final Page.Abilities _tmpAbilities;
          final Page.BasicAbility _tmpWhatsAppChannel;
          final String _tmp_23;
          if (_stmt.isNull(_columnIndexOfAbilityWaChannel)) {
            _tmp_23 = null;
          } else {
            _tmp_23 = _stmt.getText(_columnIndexOfAbilityWaChannel);
          }
          _tmpWhatsAppChannel = PageTypeConverter.INSTANCE.toBasicAbility(_tmp_23);
          final Page.BasicAbility _tmpSmsChannel;
          final String _tmp_24;
          if (_stmt.isNull(_columnIndexOfAbilitySmsChannel)) {
            _tmp_24 = null;
          } else {
            _tmp_24 = _stmt.getText(_columnIndexOfAbilitySmsChannel);
          }
          _tmpSmsChannel = PageTypeConverter.INSTANCE.toBasicAbility(_tmp_24);
          final Page.BasicAbility _tmpEmailChannel;
          final String _tmp_25;
          if (_stmt.isNull(_columnIndexOfAbilityEmailChannel)) {
            _tmp_25 = null;
          } else {
            _tmp_25 = _stmt.getText(_columnIndexOfAbilityEmailChannel);
          }
          _tmpEmailChannel = PageTypeConverter.INSTANCE.toBasicAbility(_tmp_25);
          final Page.AbilityWithLimit _tmpChannelsCount;
          final String _tmp_26;
          if (_stmt.isNull(_columnIndexOfAbilityChannelsCount)) {
            _tmp_26 = null;
          } else {
            _tmp_26 = _stmt.getText(_columnIndexOfAbilityChannelsCount);
          }
          _tmpChannelsCount = PageTypeConverter.INSTANCE.toAbilityWithLimit(_tmp_26);
          final Page.BasicAbility _tmpScheduledMessages;
          final String _tmp_27;
          if (_stmt.isNull(_columnIndexOfAbilityScheduledMessages)) {
            _tmp_27 = null;
          } else {
            _tmp_27 = _stmt.getText(_columnIndexOfAbilityScheduledMessages);
          }
          _tmpScheduledMessages = PageTypeConverter.INSTANCE.toBasicAbility(_tmp_27);
          final Page.BasicAbility _tmpCannedResponses;
          final String _tmp_28;
          if (_stmt.isNull(_columnIndexOfAbilityCannedResponses)) {
            _tmp_28 = null;
          } else {
            _tmp_28 = _stmt.getText(_columnIndexOfAbilityCannedResponses);
          }
          _tmpCannedResponses = PageTypeConverter.INSTANCE.toBasicAbility(_tmp_28);
          final Page.BasicAbility _tmpAiBasedSystemLabels;
          final String _tmp_29;
          if (_stmt.isNull(_columnIndexOfAbilityAiBasedSystemLabels)) {
            _tmp_29 = null;
          } else {
            _tmp_29 = _stmt.getText(_columnIndexOfAbilityAiBasedSystemLabels);
          }
          _tmpAiBasedSystemLabels = PageTypeConverter.INSTANCE.toBasicAbility(_tmp_29);
          // Active subscribers are read from the current row through the same helper the other
          // readers use.
          _tmpAbilities = new Page.Abilities(_tmpWhatsAppChannel, _tmpSmsChannel, _tmpEmailChannel, _tmpChannelsCount, _tmpScheduledMessages, _tmpCannedResponses, _tmpAiBasedSystemLabels, readActiveSubscribers(_stmt));
          // Same constructor order as in observePages: plan name after proStatus, userRole near
          // the end, and the in-app purchase flag last.
          _item_1 = new Page(_tmpId, _tmpName, _tmpAlias, _tmpActiveUsers, _tmpLink, _tmpCaptionStatus, _tmpProStatus, readPlanName(_stmt), _tmpPricingPolicy, _tmpAvatarUrl, _tmpOpenThreadCount, _tmpNotifyNewMessage, _tmpNotifyAdmin, _tmpLcBehavior, _tmpSocketChannel, _tmpChannels, _tmpIsFavorite, _tmpIsHidden, _tmpIsQuestionnairePassed, _tmpIsBlocked, _tmpIsExpired, _tmpIsLiveChatSeat, _tmpIsLiveChatThreadsFilterEnabled, _tmpNotificationSettings, _tmpFlags, _tmpAbilities, _tmpUserRole, readInAppPurchasesAvailable(_stmt));
          _result.add(_item_1);
        }
        // The list is emitted even when the filter leaves it empty.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Watches one page by id and emits the Page, or null when no row has that id. A new value is
  // emitted whenever anything in pages changes, including changes to other pages' rows, so
  // collectors can receive repeated equal values.
  @Override
  @NonNull
  public Flow<Page> observePage(@NonNull final Page.Id pageId) {
    // There is no ORDER BY or LIMIT. If several rows matched, only the row returned by the first
    // step would be used.
    final String _sql = "SELECT * FROM pages WHERE id = ?";
    // The flow holds no state between runs. Each emission comes from a fresh query against the
    // current contents of the table.
    return FlowUtil.createFlow(this.db, false, new String[] {"pages"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Only one placeholder exists, so the index stays at 1.
        int _argIndex = 1;
        // The id is bound as the text fromId produces. If that is null, id = NULL is never true,
        // so the query returns no row and the flow emits null.
        final String _tmp = PageTypeConverter.INSTANCE.fromId(pageId);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfAlias = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "alias");
        final int _columnIndexOfActiveUsers = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "active_users");
        final int _columnIndexOfLink = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "link");
        final int _columnIndexOfCaptionStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "caption_status");
        final int _columnIndexOfProStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pro_status");
        final int _columnIndexOfPricingPolicy = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pricing_policy");
        final int _columnIndexOfAvatarUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatar_url");
        final int _columnIndexOfOpenThreadCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "open_thread_count");
        final int _columnIndexOfNotifyNewMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notify_new_message");
        final int _columnIndexOfNotifyAdmin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notify_admin");
        final int _columnIndexOfLcBehavior = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lc_behavior");
        final int _columnIndexOfSocketChannel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "socket_channel");
        final int _columnIndexOfChannels = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channels");
        final int _columnIndexOfIsFavorite = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_favorite");
        final int _columnIndexOfIsHidden = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_hidden");
        final int _columnIndexOfIsQuestionnairePassed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_questionnaire_passed");
        final int _columnIndexOfIsBlocked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_blocked");
        final int _columnIndexOfIsExpired = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_expired");
        final int _columnIndexOfIsLiveChatSeat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_live_chat_seat");
        final int _columnIndexOfIsLiveChatThreadsFilterEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_live_chat_threads_filter_enabled");
        final int _columnIndexOfUserRole = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_role");
        final int _columnIndexOfNotificationSettingsAutomationStats = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notification_settings_automation_stats");
        final int _columnIndexOfNotificationSettingsRecommendations = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notification_settings_recommendations");
        final int _columnIndexOfNotificationSettingsThreadAssignedToMe = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notification_settings_thread_assigned_to_me");
        final int _columnIndexOfNotificationSettingsThreadUnassigned = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notification_settings_thread_unassigned");
        final int _columnIndexOfIsLiveChatLabelsEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_live_chat_labels_enabled");
        final int _columnIndexOfIsWebViewQaForCreationEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_web_view_qa_for_creation_enabled");
        final int _columnIndexOfAbilityWaChannel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ability_wa_channel");
        final int _columnIndexOfAbilitySmsChannel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ability_sms_channel");
        final int _columnIndexOfAbilityEmailChannel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ability_email_channel");
        final int _columnIndexOfAbilityChannelsCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ability_channels_count");
        final int _columnIndexOfAbilityScheduledMessages = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ability_scheduled_messages");
        final int _columnIndexOfAbilityCannedResponses = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ability_canned_responses");
        final int _columnIndexOfAbilityAiBasedSystemLabels = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ability_ai_based_system_labels");
        // _result stays null unless a row is found. Its type is the element type of the Flow, so a
        // missing page shows up downstream as a null emission rather than as an error.
        final Page _result;
        // step is called once. True builds the Page from the first row; false means no match.
        if (_stmt.step()) {
          final Page.Id _tmpId;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfId);
          }
          _tmpId = PageTypeConverter.INSTANCE.toId(_tmp_1);
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpAlias;
          if (_stmt.isNull(_columnIndexOfAlias)) {
            _tmpAlias = null;
          } else {
            _tmpAlias = _stmt.getText(_columnIndexOfAlias);
          }
          final int _tmpActiveUsers;
          _tmpActiveUsers = (int) (_stmt.getLong(_columnIndexOfActiveUsers));
          final String _tmpLink;
          if (_stmt.isNull(_columnIndexOfLink)) {
            _tmpLink = null;
          } else {
            _tmpLink = _stmt.getText(_columnIndexOfLink);
          }
          final Page.CaptionStatus _tmpCaptionStatus;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfCaptionStatus)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfCaptionStatus);
          }
          _tmpCaptionStatus = PageTypeConverter.INSTANCE.toCaptionStatus(_tmp_2);
          final Page.ProStatus _tmpProStatus;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfProStatus)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfProStatus);
          }
          _tmpProStatus = PageTypeConverter.INSTANCE.toProStatus(_tmp_3);
          final Page.PricingPolicy _tmpPricingPolicy;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfPricingPolicy)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfPricingPolicy);
          }
          _tmpPricingPolicy = PageTypeConverter.INSTANCE.toPricingPolicy(_tmp_4);
          final String _tmpAvatarUrl;
          if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null;
          } else {
            _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl);
          }
          final int _tmpOpenThreadCount;
          _tmpOpenThreadCount = (int) (_stmt.getLong(_columnIndexOfOpenThreadCount));
          final boolean _tmpNotifyNewMessage;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_columnIndexOfNotifyNewMessage));
          _tmpNotifyNewMessage = _tmp_5 != 0;
          final boolean _tmpNotifyAdmin;
          final int _tmp_6;
          _tmp_6 = (int) (_stmt.getLong(_columnIndexOfNotifyAdmin));
          _tmpNotifyAdmin = _tmp_6 != 0;
          final Page.LcBehavior _tmpLcBehavior;
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfLcBehavior)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfLcBehavior);
          }
          _tmpLcBehavior = PageTypeConverter.INSTANCE.toLcBehavior(_tmp_7);
          final String _tmpSocketChannel;
          if (_stmt.isNull(_columnIndexOfSocketChannel)) {
            _tmpSocketChannel = null;
          } else {
            _tmpSocketChannel = _stmt.getText(_columnIndexOfSocketChannel);
          }
          final Page.Channels _tmpChannels;
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfChannels)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfChannels);
          }
          _tmpChannels = PageTypeConverter.INSTANCE.toChannels(_tmp_8);
          final boolean _tmpIsFavorite;
          final int _tmp_9;
          _tmp_9 = (int) (_stmt.getLong(_columnIndexOfIsFavorite));
          _tmpIsFavorite = _tmp_9 != 0;
          final boolean _tmpIsHidden;
          final int _tmp_10;
          _tmp_10 = (int) (_stmt.getLong(_columnIndexOfIsHidden));
          _tmpIsHidden = _tmp_10 != 0;
          final boolean _tmpIsQuestionnairePassed;
          final int _tmp_11;
          _tmp_11 = (int) (_stmt.getLong(_columnIndexOfIsQuestionnairePassed));
          _tmpIsQuestionnairePassed = _tmp_11 != 0;
          final boolean _tmpIsBlocked;
          final int _tmp_12;
          _tmp_12 = (int) (_stmt.getLong(_columnIndexOfIsBlocked));
          _tmpIsBlocked = _tmp_12 != 0;
          final boolean _tmpIsExpired;
          final int _tmp_13;
          _tmp_13 = (int) (_stmt.getLong(_columnIndexOfIsExpired));
          _tmpIsExpired = _tmp_13 != 0;
          final boolean _tmpIsLiveChatSeat;
          final int _tmp_14;
          _tmp_14 = (int) (_stmt.getLong(_columnIndexOfIsLiveChatSeat));
          _tmpIsLiveChatSeat = _tmp_14 != 0;
          final boolean _tmpIsLiveChatThreadsFilterEnabled;
          final int _tmp_15;
          _tmp_15 = (int) (_stmt.getLong(_columnIndexOfIsLiveChatThreadsFilterEnabled));
          _tmpIsLiveChatThreadsFilterEnabled = _tmp_15 != 0;
          final UserRole _tmpUserRole;
          final String _tmp_16;
          if (_stmt.isNull(_columnIndexOfUserRole)) {
            _tmp_16 = null;
          } else {
            _tmp_16 = _stmt.getText(_columnIndexOfUserRole);
          }
          _tmpUserRole = PageTypeConverter.INSTANCE.toUserRole(_tmp_16);
          final Page.NotificationSettings _tmpNotificationSettings;
          final boolean _tmpIsAutomationStatsEnabled;
          final int _tmp_17;
          _tmp_17 = (int) (_stmt.getLong(_columnIndexOfNotificationSettingsAutomationStats));
          _tmpIsAutomationStatsEnabled = _tmp_17 != 0;
          final boolean _tmpIsRecommendationsEnabled;
          final int _tmp_18;
          _tmp_18 = (int) (_stmt.getLong(_columnIndexOfNotificationSettingsRecommendations));
          _tmpIsRecommendationsEnabled = _tmp_18 != 0;
          final Page.NotificationSettings.Thread _tmpThread;
          final boolean _tmpIsAssignedToMeEnabled;
          final int _tmp_19;
          _tmp_19 = (int) (_stmt.getLong(_columnIndexOfNotificationSettingsThreadAssignedToMe));
          _tmpIsAssignedToMeEnabled = _tmp_19 != 0;
          final boolean _tmpIsUnassignedEnabled;
          final int _tmp_20;
          _tmp_20 = (int) (_stmt.getLong(_columnIndexOfNotificationSettingsThreadUnassigned));
          _tmpIsUnassignedEnabled = _tmp_20 != 0;
          _tmpThread = new Page.NotificationSettings.Thread(_tmpIsAssignedToMeEnabled, _tmpIsUnassignedEnabled);
          _tmpNotificationSettings = new Page.NotificationSettings(_tmpThread, _tmpIsAutomationStatsEnabled, _tmpIsRecommendationsEnabled);
          final Page.Flags _tmpFlags;
          final boolean _tmpIsLiveChatLabelsEnabled;
          final int _tmp_21;
          _tmp_21 = (int) (_stmt.getLong(_columnIndexOfIsLiveChatLabelsEnabled));
          _tmpIsLiveChatLabelsEnabled = _tmp_21 != 0;
          final boolean _tmpIsWebViewQaForCreationEnabled;
          final int _tmp_22;
          _tmp_22 = (int) (_stmt.getLong(_columnIndexOfIsWebViewQaForCreationEnabled));
          _tmpIsWebViewQaForCreationEnabled = _tmp_22 != 0;
          _tmpFlags = new Page.Flags(_tmpIsLiveChatLabelsEnabled, _tmpIsWebViewQaForCreationEnabled);
          final Page.Abilities _tmpAbilities;
          final Page.BasicAbility _tmpWhatsAppChannel;
          final String _tmp_23;
          if (_stmt.isNull(_columnIndexOfAbilityWaChannel)) {
            _tmp_23 = null;
          } else {
            _tmp_23 = _stmt.getText(_columnIndexOfAbilityWaChannel);
          }
          _tmpWhatsAppChannel = PageTypeConverter.INSTANCE.toBasicAbility(_tmp_23);
          final Page.BasicAbility _tmpSmsChannel;
          final String _tmp_24;
          if (_stmt.isNull(_columnIndexOfAbilitySmsChannel)) {
            _tmp_24 = null;
          } else {
            _tmp_24 = _stmt.getText(_columnIndexOfAbilitySmsChannel);
          }
          _tmpSmsChannel = PageTypeConverter.INSTANCE.toBasicAbility(_tmp_24);
          final Page.BasicAbility _tmpEmailChannel;
          final String _tmp_25;
          if (_stmt.isNull(_columnIndexOfAbilityEmailChannel)) {
            _tmp_25 = null;
          } else {
            _tmp_25 = _stmt.getText(_columnIndexOfAbilityEmailChannel);
          }
          _tmpEmailChannel = PageTypeConverter.INSTANCE.toBasicAbility(_tmp_25);
          final Page.AbilityWithLimit _tmpChannelsCount;
          final String _tmp_26;
          if (_stmt.isNull(_columnIndexOfAbilityChannelsCount)) {
            _tmp_26 = null;
          } else {
            _tmp_26 = _stmt.getText(_columnIndexOfAbilityChannelsCount);
          }
          _tmpChannelsCount = PageTypeConverter.INSTANCE.toAbilityWithLimit(_tmp_26);
          final Page.BasicAbility _tmpScheduledMessages;
          final String _tmp_27;
          if (_stmt.isNull(_columnIndexOfAbilityScheduledMessages)) {
            _tmp_27 = null;
          } else {
            _tmp_27 = _stmt.getText(_columnIndexOfAbilityScheduledMessages);
          }
          _tmpScheduledMessages = PageTypeConverter.INSTANCE.toBasicAbility(_tmp_27);
          final Page.BasicAbility _tmpCannedResponses;
          final String _tmp_28;
          if (_stmt.isNull(_columnIndexOfAbilityCannedResponses)) {
            _tmp_28 = null;
          } else {
            _tmp_28 = _stmt.getText(_columnIndexOfAbilityCannedResponses);
          }
          _tmpCannedResponses = PageTypeConverter.INSTANCE.toBasicAbility(_tmp_28);
          final Page.BasicAbility _tmpAiBasedSystemLabels;
          final String _tmp_29;
          if (_stmt.isNull(_columnIndexOfAbilityAiBasedSystemLabels)) {
            _tmp_29 = null;
          } else {
            _tmp_29 = _stmt.getText(_columnIndexOfAbilityAiBasedSystemLabels);
          }
          _tmpAiBasedSystemLabels = PageTypeConverter.INSTANCE.toBasicAbility(_tmp_29);
          _tmpAbilities = new Page.Abilities(_tmpWhatsAppChannel, _tmpSmsChannel, _tmpEmailChannel, _tmpChannelsCount, _tmpScheduledMessages, _tmpCannedResponses, _tmpAiBasedSystemLabels, readActiveSubscribers(_stmt));
          // If the page is deleted while the flow is collected, the next run finds no row and
          // emits null instead of ending the flow.
          _result = new Page(_tmpId, _tmpName, _tmpAlias, _tmpActiveUsers, _tmpLink, _tmpCaptionStatus, _tmpProStatus, readPlanName(_stmt), _tmpPricingPolicy, _tmpAvatarUrl, _tmpOpenThreadCount, _tmpNotifyNewMessage, _tmpNotifyAdmin, _tmpLcBehavior, _tmpSocketChannel, _tmpChannels, _tmpIsFavorite, _tmpIsHidden, _tmpIsQuestionnairePassed, _tmpIsBlocked, _tmpIsExpired, _tmpIsLiveChatSeat, _tmpIsLiveChatThreadsFilterEnabled, _tmpNotificationSettings, _tmpFlags, _tmpAbilities, _tmpUserRole, readInAppPurchasesAvailable(_stmt));
        } else {
          // A null result is not an error. The flow keeps running and emits a Page again if a row
          // with this id is inserted later.
          _result = null;
        }
        // Returning from the lambda hands the value to the flow; the finally block then closes the
        // statement.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // A one-time blocking read that returns the current Page for the id, or null when no row has it.
  // Unlike observePage, later changes to the row are not reported.
  @Override
  @Nullable
  public Page findById(@NonNull final Page.Id pageId) {
    // Same SQL as observePage, run once instead of on each table change.
    final String _sql = "SELECT * FROM pages WHERE id = ?";
    // The arguments true and false ask for a read-only connection with no transaction, since the
    // method only reads one row.
    return DBUtil.performBlocking(this.db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null from fromId binds NULL, which matches no id, so findById returns null in that
        // case.
        final String _tmp = PageTypeConverter.INSTANCE.fromId(pageId);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        // All 36 column indexes are resolved even though at most one row is read. The three helper
        // columns are looked up later, inside those helpers.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfAlias = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "alias");
        final int _columnIndexOfActiveUsers = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "active_users");
        final int _columnIndexOfLink = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "link");
        final int _columnIndexOfCaptionStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "caption_status");
        final int _columnIndexOfProStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pro_status");
        final int _columnIndexOfPricingPolicy = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pricing_policy");
        final int _columnIndexOfAvatarUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatar_url");
        final int _columnIndexOfOpenThreadCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "open_thread_count");
        final int _columnIndexOfNotifyNewMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notify_new_message");
        final int _columnIndexOfNotifyAdmin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notify_admin");
        final int _columnIndexOfLcBehavior = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lc_behavior");
        final int _columnIndexOfSocketChannel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "socket_channel");
        final int _columnIndexOfChannels = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channels");
        final int _columnIndexOfIsFavorite = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_favorite");
        final int _columnIndexOfIsHidden = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_hidden");
        final int _columnIndexOfIsQuestionnairePassed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_questionnaire_passed");
        final int _columnIndexOfIsBlocked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_blocked");
        final int _columnIndexOfIsExpired = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_expired");
        final int _columnIndexOfIsLiveChatSeat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_live_chat_seat");
        final int _columnIndexOfIsLiveChatThreadsFilterEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_live_chat_threads_filter_enabled");
        final int _columnIndexOfUserRole = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_role");
        final int _columnIndexOfNotificationSettingsAutomationStats = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notification_settings_automation_stats");
        final int _columnIndexOfNotificationSettingsRecommendations = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notification_settings_recommendations");
        final int _columnIndexOfNotificationSettingsThreadAssignedToMe = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notification_settings_thread_assigned_to_me");
        final int _columnIndexOfNotificationSettingsThreadUnassigned = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notification_settings_thread_unassigned");
        final int _columnIndexOfIsLiveChatLabelsEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_live_chat_labels_enabled");
        final int _columnIndexOfIsWebViewQaForCreationEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_web_view_qa_for_creation_enabled");
        final int _columnIndexOfAbilityWaChannel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ability_wa_channel");
        final int _columnIndexOfAbilitySmsChannel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ability_sms_channel");
        final int _columnIndexOfAbilityEmailChannel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ability_email_channel");
        final int _columnIndexOfAbilityChannelsCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ability_channels_count");
        final int _columnIndexOfAbilityScheduledMessages = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ability_scheduled_messages");
        final int _columnIndexOfAbilityCannedResponses = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ability_canned_responses");
        final int _columnIndexOfAbilityAiBasedSystemLabels = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ability_ai_based_system_labels");
        // Declared without a value so that each branch below assigns it exactly once.
        final Page _result;
        // Only the first matching row is used. A second row, if one existed, would be ignored.
        if (_stmt.step()) {
          final Page.Id _tmpId;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfId);
          }
          // The rest of this branch maps the row exactly as in the flow readers, using the same
          // converters and helpers.
          _tmpId = PageTypeConverter.INSTANCE.toId(_tmp_1);
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpAlias;
          if (_stmt.isNull(_columnIndexOfAlias)) {
            _tmpAlias = null;
          } else {
            _tmpAlias = _stmt.getText(_columnIndexOfAlias);
          }
          final int _tmpActiveUsers;
          _tmpActiveUsers = (int) (_stmt.getLong(_columnIndexOfActiveUsers));
          final String _tmpLink;
          if (_stmt.isNull(_columnIndexOfLink)) {
            _tmpLink = null;
          } else {
            _tmpLink = _stmt.getText(_columnIndexOfLink);
          }
          final Page.CaptionStatus _tmpCaptionStatus;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfCaptionStatus)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfCaptionStatus);
          }
          _tmpCaptionStatus = PageTypeConverter.INSTANCE.toCaptionStatus(_tmp_2);
          final Page.ProStatus _tmpProStatus;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfProStatus)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfProStatus);
          }
          _tmpProStatus = PageTypeConverter.INSTANCE.toProStatus(_tmp_3);
          final Page.PricingPolicy _tmpPricingPolicy;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfPricingPolicy)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfPricingPolicy);
          }
          _tmpPricingPolicy = PageTypeConverter.INSTANCE.toPricingPolicy(_tmp_4);
          final String _tmpAvatarUrl;
          if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null;
          } else {
            _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl);
          }
          final int _tmpOpenThreadCount;
          _tmpOpenThreadCount = (int) (_stmt.getLong(_columnIndexOfOpenThreadCount));
          final boolean _tmpNotifyNewMessage;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_columnIndexOfNotifyNewMessage));
          _tmpNotifyNewMessage = _tmp_5 != 0;
          final boolean _tmpNotifyAdmin;
          final int _tmp_6;
          _tmp_6 = (int) (_stmt.getLong(_columnIndexOfNotifyAdmin));
          _tmpNotifyAdmin = _tmp_6 != 0;
          final Page.LcBehavior _tmpLcBehavior;
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfLcBehavior)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfLcBehavior);
          }
          _tmpLcBehavior = PageTypeConverter.INSTANCE.toLcBehavior(_tmp_7);
          final String _tmpSocketChannel;
          if (_stmt.isNull(_columnIndexOfSocketChannel)) {
            _tmpSocketChannel = null;
          } else {
            _tmpSocketChannel = _stmt.getText(_columnIndexOfSocketChannel);
          }
          final Page.Channels _tmpChannels;
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfChannels)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfChannels);
          }
          _tmpChannels = PageTypeConverter.INSTANCE.toChannels(_tmp_8);
          final boolean _tmpIsFavorite;
          final int _tmp_9;
          _tmp_9 = (int) (_stmt.getLong(_columnIndexOfIsFavorite));
          _tmpIsFavorite = _tmp_9 != 0;
          final boolean _tmpIsHidden;
          final int _tmp_10;
          _tmp_10 = (int) (_stmt.getLong(_columnIndexOfIsHidden));
          _tmpIsHidden = _tmp_10 != 0;
          final boolean _tmpIsQuestionnairePassed;
          final int _tmp_11;
          _tmp_11 = (int) (_stmt.getLong(_columnIndexOfIsQuestionnairePassed));
          _tmpIsQuestionnairePassed = _tmp_11 != 0;
          final boolean _tmpIsBlocked;
          final int _tmp_12;
          _tmp_12 = (int) (_stmt.getLong(_columnIndexOfIsBlocked));
          _tmpIsBlocked = _tmp_12 != 0;
          final boolean _tmpIsExpired;
          final int _tmp_13;
          _tmp_13 = (int) (_stmt.getLong(_columnIndexOfIsExpired));
          _tmpIsExpired = _tmp_13 != 0;
          final boolean _tmpIsLiveChatSeat;
          final int _tmp_14;
          _tmp_14 = (int) (_stmt.getLong(_columnIndexOfIsLiveChatSeat));
          _tmpIsLiveChatSeat = _tmp_14 != 0;
          final boolean _tmpIsLiveChatThreadsFilterEnabled;
          final int _tmp_15;
          _tmp_15 = (int) (_stmt.getLong(_columnIndexOfIsLiveChatThreadsFilterEnabled));
          _tmpIsLiveChatThreadsFilterEnabled = _tmp_15 != 0;
          final UserRole _tmpUserRole;
          final String _tmp_16;
          if (_stmt.isNull(_columnIndexOfUserRole)) {
            _tmp_16 = null;
          } else {
            _tmp_16 = _stmt.getText(_columnIndexOfUserRole);
          }
          _tmpUserRole = PageTypeConverter.INSTANCE.toUserRole(_tmp_16);
          final Page.NotificationSettings _tmpNotificationSettings;
          final boolean _tmpIsAutomationStatsEnabled;
          final int _tmp_17;
          _tmp_17 = (int) (_stmt.getLong(_columnIndexOfNotificationSettingsAutomationStats));
          _tmpIsAutomationStatsEnabled = _tmp_17 != 0;
          final boolean _tmpIsRecommendationsEnabled;
          final int _tmp_18;
          _tmp_18 = (int) (_stmt.getLong(_columnIndexOfNotificationSettingsRecommendations));
          _tmpIsRecommendationsEnabled = _tmp_18 != 0;
          final Page.NotificationSettings.Thread _tmpThread;
          final boolean _tmpIsAssignedToMeEnabled;
          final int _tmp_19;
          _tmp_19 = (int) (_stmt.getLong(_columnIndexOfNotificationSettingsThreadAssignedToMe));
          _tmpIsAssignedToMeEnabled = _tmp_19 != 0;
          final boolean _tmpIsUnassignedEnabled;
          final int _tmp_20;
          _tmp_20 = (int) (_stmt.getLong(_columnIndexOfNotificationSettingsThreadUnassigned));
          _tmpIsUnassignedEnabled = _tmp_20 != 0;
          _tmpThread = new Page.NotificationSettings.Thread(_tmpIsAssignedToMeEnabled, _tmpIsUnassignedEnabled);
          _tmpNotificationSettings = new Page.NotificationSettings(_tmpThread, _tmpIsAutomationStatsEnabled, _tmpIsRecommendationsEnabled);
          final Page.Flags _tmpFlags;
          final boolean _tmpIsLiveChatLabelsEnabled;
          final int _tmp_21;
          _tmp_21 = (int) (_stmt.getLong(_columnIndexOfIsLiveChatLabelsEnabled));
          _tmpIsLiveChatLabelsEnabled = _tmp_21 != 0;
          final boolean _tmpIsWebViewQaForCreationEnabled;
          final int _tmp_22;
          _tmp_22 = (int) (_stmt.getLong(_columnIndexOfIsWebViewQaForCreationEnabled));
          _tmpIsWebViewQaForCreationEnabled = _tmp_22 != 0;
          _tmpFlags = new Page.Flags(_tmpIsLiveChatLabelsEnabled, _tmpIsWebViewQaForCreationEnabled);
          final Page.Abilities _tmpAbilities;
          final Page.BasicAbility _tmpWhatsAppChannel;
          final String _tmp_23;
          if (_stmt.isNull(_columnIndexOfAbilityWaChannel)) {
            _tmp_23 = null;
          } else {
            _tmp_23 = _stmt.getText(_columnIndexOfAbilityWaChannel);
          }
          _tmpWhatsAppChannel = PageTypeConverter.INSTANCE.toBasicAbility(_tmp_23);
          final Page.BasicAbility _tmpSmsChannel;
          final String _tmp_24;
          if (_stmt.isNull(_columnIndexOfAbilitySmsChannel)) {
            _tmp_24 = null;
          } else {
            _tmp_24 = _stmt.getText(_columnIndexOfAbilitySmsChannel);
          }
          _tmpSmsChannel = PageTypeConverter.INSTANCE.toBasicAbility(_tmp_24);
          final Page.BasicAbility _tmpEmailChannel;
          final String _tmp_25;
          if (_stmt.isNull(_columnIndexOfAbilityEmailChannel)) {
            _tmp_25 = null;
          } else {
            _tmp_25 = _stmt.getText(_columnIndexOfAbilityEmailChannel);
          }
          _tmpEmailChannel = PageTypeConverter.INSTANCE.toBasicAbility(_tmp_25);
          final Page.AbilityWithLimit _tmpChannelsCount;
          final String _tmp_26;
          if (_stmt.isNull(_columnIndexOfAbilityChannelsCount)) {
            _tmp_26 = null;
          } else {
            _tmp_26 = _stmt.getText(_columnIndexOfAbilityChannelsCount);
          }
          _tmpChannelsCount = PageTypeConverter.INSTANCE.toAbilityWithLimit(_tmp_26);
          final Page.BasicAbility _tmpScheduledMessages;
          final String _tmp_27;
          if (_stmt.isNull(_columnIndexOfAbilityScheduledMessages)) {
            _tmp_27 = null;
          } else {
            _tmp_27 = _stmt.getText(_columnIndexOfAbilityScheduledMessages);
          }
          _tmpScheduledMessages = PageTypeConverter.INSTANCE.toBasicAbility(_tmp_27);
          final Page.BasicAbility _tmpCannedResponses;
          final String _tmp_28;
          if (_stmt.isNull(_columnIndexOfAbilityCannedResponses)) {
            _tmp_28 = null;
          } else {
            _tmp_28 = _stmt.getText(_columnIndexOfAbilityCannedResponses);
          }
          _tmpCannedResponses = PageTypeConverter.INSTANCE.toBasicAbility(_tmp_28);
          final Page.BasicAbility _tmpAiBasedSystemLabels;
          final String _tmp_29;
          if (_stmt.isNull(_columnIndexOfAbilityAiBasedSystemLabels)) {
            _tmp_29 = null;
          } else {
            _tmp_29 = _stmt.getText(_columnIndexOfAbilityAiBasedSystemLabels);
          }
          _tmpAiBasedSystemLabels = PageTypeConverter.INSTANCE.toBasicAbility(_tmp_29);
          _tmpAbilities = new Page.Abilities(_tmpWhatsAppChannel, _tmpSmsChannel, _tmpEmailChannel, _tmpChannelsCount, _tmpScheduledMessages, _tmpCannedResponses, _tmpAiBasedSystemLabels, readActiveSubscribers(_stmt));
          // Builds the Page with the same argument order as the other readers. The three helpers
          // read the remaining columns from this same row.
          _result = new Page(_tmpId, _tmpName, _tmpAlias, _tmpActiveUsers, _tmpLink, _tmpCaptionStatus, _tmpProStatus, readPlanName(_stmt), _tmpPricingPolicy, _tmpAvatarUrl, _tmpOpenThreadCount, _tmpNotifyNewMessage, _tmpNotifyAdmin, _tmpLcBehavior, _tmpSocketChannel, _tmpChannels, _tmpIsFavorite, _tmpIsHidden, _tmpIsQuestionnairePassed, _tmpIsBlocked, _tmpIsExpired, _tmpIsLiveChatSeat, _tmpIsLiveChatThreadsFilterEnabled, _tmpNotificationSettings, _tmpFlags, _tmpAbilities, _tmpUserRole, readInAppPurchasesAvailable(_stmt));
        } else {
          // No row for the id gives null, which the @Nullable return type tells callers to expect.
          _result = null;
        }
        return _result;
      } finally {
        // The statement is closed before performBlocking returns the Page to the caller.
        _stmt.close();
      }
    });
  }

  // Reads only open_thread_count for one page. It returns 0 both when the page stores 0 and when
  // no row has the id, so the result alone cannot tell those apart.
  @Override
  public int getOpenThreadCount(@NonNull final Page.Id pageId) {
    // Selecting a single column keeps the read small compared with findById, which maps the whole
    // row.
    final String _sql = "SELECT open_thread_count FROM pages WHERE id = ?";
    // Read-only and without a transaction, like findById.
    return DBUtil.performBlocking(this.db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null from fromId binds NULL, which matches no row, so the method returns 0.
        final String _tmp = PageTypeConverter.INSTANCE.fromId(pageId);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        final int _result;
        // step is called once; any further matching rows are not read.
        if (_stmt.step()) {
          // Index 0 is the only column the SELECT names. The cast keeps the low 32 bits of the
          // stored integer, and a NULL reads as 0.
          _result = (int) (_stmt.getLong(0));
        } else {
          // 0 is the value for a missing page, the same value a stored zero gives.
          _result = 0;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Overwrites the six push-notification columns of one page in a single UPDATE and leaves the
  // other columns alone. The parameter names differ from the column names: isNotifyAdminsEnabled
  // is written to notify_admin and isAutomationsResultsEnabled to
  // notification_settings_automation_stats.
  @Override
  public void updatePushNotificationSettings(@NonNull final Page.Id pageId,
      final boolean notifyNewMessage, final boolean isAssignedToMeEnabled,
      final boolean isUnassignedEnabled, final boolean isNotifyAdminsEnabled,
      final boolean isAutomationsResultsEnabled, final boolean isRecommendationsEnabled) {
    // Placeholder positions follow the SET list: 1 notify_new_message, 2 the thread assigned-to-me
    // flag, 3 the thread unassigned flag, 4 notify_admin, 5 automation stats, 6 recommendations,
    // and 7 the id in the WHERE clause.
    final String _sql = "UPDATE pages SET notify_new_message = ?, notification_settings_thread_assigned_to_me = ?, notification_settings_thread_unassigned = ?, notify_admin = ?, notification_settings_automation_stats = ?, notification_settings_recommendations = ? WHERE id = ?";
    // Writable and inside a transaction, so all six columns change together, and the flow readers
    // see either the old values or the new ones, never a mix.
    DBUtil.performBlocking(this.db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // The booleans are stored as 1 or 0, the same encoding bind uses, so the readers decode
        // them the same way whichever path wrote them.
        int _argIndex = 1;
        final int _tmp = notifyNewMessage ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        final int _tmp_1 = isAssignedToMeEnabled ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_1);
        _argIndex = 3;
        final int _tmp_2 = isUnassignedEnabled ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_2);
        _argIndex = 4;
        final int _tmp_3 = isNotifyAdminsEnabled ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_3);
        _argIndex = 5;
        final int _tmp_4 = isAutomationsResultsEnabled ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_4);
        _argIndex = 6;
        final int _tmp_5 = isRecommendationsEnabled ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_5);
        // The id comes last because its placeholder follows the SET clause in the SQL text.
        _argIndex = 7;
        final String _tmp_6 = PageTypeConverter.INSTANCE.fromId(pageId);
        if (_tmp_6 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp_6);
        }
        // step runs the UPDATE once. An id with no row changes nothing and raises no error, so
        // nothing is written for a page that was never inserted.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      // The lambda returns null only because performBlocking expects a value. The method reports
      // neither success nor the number of changed rows.
      return null;
    });
  }

  // Changes only caption_status. Because both list observers filter on that column, the page can
  // enter or leave their results at their next emission.
  @Override
  public void updateCaptionStatus(@NonNull final Page.Id pageId,
      @NonNull final Page.CaptionStatus status) {
    // The SET placeholder is 1 and the WHERE placeholder is 2. The binding below follows that
    // order.
    final String _sql = "UPDATE pages SET caption_status = ? WHERE id = ?";
    DBUtil.performBlocking(this.db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Uses the same fromCaptionStatus as insert and the observers' filters, so the updated row
        // matches a later filter on the same status.
        final String _tmp = PageTypeConverter.INSTANCE.fromCaptionStatus(status);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _argIndex = 2;
        // A null id text binds NULL, and the UPDATE then matches no row.
        final String _tmp_1 = PageTypeConverter.INSTANCE.fromId(pageId);
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp_1);
        }
        // Committing this write makes the observing queries on pages run again, so observePage
        // emits the new status.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  // Overwrites active_users for one page. An id with no row leaves the table unchanged.
  @Override
  public void updateActiveUserCount(@NonNull final Page.Id pageId, final int count) {
    // Only the active_users column changes; the rest of the row keeps its stored values.
    final String _sql = "UPDATE pages SET active_users = ? WHERE id = ?";
    DBUtil.performBlocking(this.db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The int count is widened to long for binding. The readers narrow it back with an int
        // cast, so every int value survives the round trip unchanged.
        _stmt.bindLong(_argIndex, count);
        _argIndex = 2;
        // As in the other updates, the id is the last placeholder and is converted with fromId.
        final String _tmp = PageTypeConverter.INSTANCE.fromId(pageId);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  // Empties the table in one transaction. Open list flows then emit empty lists and observePage
  // emits null, but they keep running and pick up rows inserted later.
  @Override
  public void deleteAll() {
    // DELETE without a WHERE clause removes every row.
    final String _sql = "DELETE FROM pages";
    DBUtil.performBlocking(this.db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A single step runs the delete. No row count is read or returned.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  // Overwrites open_thread_count, the column getOpenThreadCount reads. UPDATE never inserts, so
  // setting a count for an id that is not stored leaves getOpenThreadCount returning 0.
  @Override
  public void updateOpenThreadCount(@NonNull final Page.Id pageId, final int openThreadCount) {
    final String _sql = "UPDATE pages SET open_thread_count = ? WHERE id = ?";
    DBUtil.performBlocking(this.db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The int is widened to long, matching the int cast the readers apply.
        _stmt.bindLong(_argIndex, openThreadCount);
        _argIndex = 2;
        final String _tmp = PageTypeConverter.INSTANCE.fromId(pageId);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        // Runs the UPDATE once inside the write transaction opened by performBlocking.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  // Changes only lc_behavior, encoded with the same fromLcBehavior used on insert, so the readers
  // decode it with toLcBehavior as usual.
  @Override
  public void updateLcBehavior(@NonNull final Page.Id pageId,
      @NonNull final Page.LcBehavior lcBehavior) {
    final String _sql = "UPDATE pages SET lc_behavior = ? WHERE id = ?";
    DBUtil.performBlocking(this.db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A converter result of null stores NULL, which reaches toLcBehavior as null on the next
        // read.
        final String _tmp = PageTypeConverter.INSTANCE.fromLcBehavior(lcBehavior);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _argIndex = 2;
        final String _tmp_1 = PageTypeConverter.INSTANCE.fromId(pageId);
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp_1);
        }
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  // Sets is_blocked to 1 or 0 for one page. The other boolean columns are untouched.
  @Override
  public void updateIsBlocked(@NonNull final Page.Id pageId, final boolean isBlocked) {
    final String _sql = "UPDATE pages SET is_blocked = ? WHERE id = ?";
    DBUtil.performBlocking(this.db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Same 1/0 encoding as bind, so the readers' non-zero test returns the boolean given here.
        final int _tmp = isBlocked ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        final String _tmp_1 = PageTypeConverter.INSTANCE.fromId(pageId);
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp_1);
        }
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  // Sets is_live_chat_seat for one page, using the same 1/0 encoding as on insert.
  @Override
  public void updateIsLiveChatSeat(@NonNull final Page.Id pageId, final boolean isSeat) {
    final String _sql = "UPDATE pages SET is_live_chat_seat = ? WHERE id = ?";
    DBUtil.performBlocking(this.db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // true becomes 1 and false becomes 0. The readers turn any non-zero value back into true.
        final int _tmp = isSeat ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        final String _tmp_1 = PageTypeConverter.INSTANCE.fromId(pageId);
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp_1);
        }
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  // Replaces the whole channels text of one page with the encoding of the given Channels value. No
  // part of the old value is merged in.
  @Override
  public void updateChannels(@NonNull final Page.Id pageId, @NonNull final Page.Channels channels) {
    final String _sql = "UPDATE pages SET channels = ? WHERE id = ?";
    DBUtil.performBlocking(this.db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Uses fromChannels, the same encoding as insert, so toChannels can decode the stored
        // text.
        final String _tmp = PageTypeConverter.INSTANCE.fromChannels(channels);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _argIndex = 2;
        final String _tmp_1 = PageTypeConverter.INSTANCE.fromId(pageId);
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp_1);
        }
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  // Returns an empty list because PageTypeConverter is reached through its INSTANCE field. The
  // database does not need to supply a converter to this DAO.
  // plan_name, is_in_app_purchases_available and ability_active_subscribers: the Page fields the
  // column list above lacked, written after the other 36 columns and read back by column name.
  private static void bindPlanAndSubscribers(final SQLiteStatement statement, final Page entity) {
    // The plan name is stored as the text its getValue returns and read back by readPlanName
    // through PlanNameParser.fromValue. getPlanName is dereferenced directly, so it must be
    // non-null for an insert to succeed.
    statement.bindText(37, entity.getPlanName().getValue());
    // Same 1/0 boolean encoding as the other flags. readInAppPurchasesAvailable turns any non-zero
    // value back into true.
    statement.bindLong(38, entity.isInAppPurchasesAvailable() ? 1 : 0);
    // Active subscribers use the same AbilityWithLimit conversion as ability_channels_count and
    // are read back through toAbilityWithLimit in readActiveSubscribers.
    final String _tmp = PageTypeConverter.INSTANCE.fromAbilityWithLimit(entity.getAbilities().getActiveSubscribers());
    if (_tmp == null) {
      statement.bindNull(39);
    } else {
      statement.bindText(39, _tmp);
    }
  }

  // Receives only the statement, so it looks the column up by name on every call, once per row
  // read. It must be called while the statement is positioned on a row.
  private static Page.PlanName readPlanName(final SQLiteStatement stmt) {
    final int _index = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "plan_name");
    // A NULL plan_name is passed to PlanNameParser.fromValue as null. Otherwise the stored text,
    // the value written by bindPlanAndSubscribers, is passed.
    return PlanNameParser.fromValue(stmt.isNull(_index) ? null : stmt.getText(_index));
  }

  // A NULL is_in_app_purchases_available reads as 0 through getLong and therefore as false; any
  // non-zero value is true.
  private static boolean readInAppPurchasesAvailable(final SQLiteStatement stmt) {
    // The column index is looked up on each call. If the column is missing, getColumnIndexOrThrow
    // throws and the reader around it fails.
    return stmt.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "is_in_app_purchases_available")) != 0;
  }

  // Reads ability_active_subscribers from the current row. It is the eighth Abilities argument in
  // each full-row reader and the value bound at position 39 on insert.
  private static Page.AbilityWithLimit readActiveSubscribers(final SQLiteStatement stmt) {
    final int _index = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "ability_active_subscribers");
    // NULL becomes null before conversion, the same pattern as the other text columns.
    return PageTypeConverter.INSTANCE.toAbilityWithLimit(stmt.isNull(_index) ? null : stmt.getText(_index));
  }

  // Callers get an immutable shared empty list, so adding to it throws
  // UnsupportedOperationException.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
