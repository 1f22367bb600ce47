/*
 * Persists Conversation objects in the `conversations` SQLite table through Room and reads them
 * back, either alone or joined with their labels. Writes go through one upsert adapter, whose
 * insert and update halves bind the same 24 columns in the same order, or through targeted UPDATE
 * and DELETE statements keyed by `page_id` and `user_id`. Every write runs through
 * DBUtil.performBlocking as a non-read-only transaction. The observe methods wrap a query in
 * FlowUtil.createFlow together with the tables it reads, so the query runs again and emits again
 * whenever one of those tables changes. The five queries that return conversations rebuild each
 * Conversation column by column, and they treat an all-NULL group of `msg_` or `assigned_agent_`
 * columns as a missing LastMessage or AssignedManagerBo. The two label queries treat an all-NULL
 * group of `l_` columns the same way, as a missing label.
 */
package com.evrilin.data.db.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.evrilin.data.db.converter.ChannelIdTypeConverter;
import com.evrilin.data.db.converter.ConversationTypeConverter;
import com.evrilin.data.db.converter.MessageTypeConverter;
import com.evrilin.data.db.converter.PageTypeConverter;
import com.evrilin.data.db.converter.UserTypeConverter;
import com.evrilin.domain.entity.AssignedManagerBo;
import com.evrilin.domain.entity.ChannelId;
import com.evrilin.domain.entity.Conversation;
import com.evrilin.domain.entity.Conversation.Channel;
import com.evrilin.domain.entity.Conversation.Status;
import com.evrilin.domain.entity.ConversationWithLabelFlat;
import com.evrilin.domain.entity.LastMessage;
import com.evrilin.domain.entity.Message;
import com.evrilin.domain.entity.Message.DeliveryStatus;
import com.evrilin.domain.entity.Message.Type;
import com.evrilin.domain.entity.Page;
import com.evrilin.domain.entity.Payload;
import com.evrilin.domain.entity.SimpleUser;
import com.evrilin.domain.entity.User;
import com.evrilin.ui.livechat.common.data.ConversationLabelDbo;
import com.evrilin.ui.livechat.common.data.ConversationLabelDbo.AiIntent;
import com.evrilin.ui.livechat.common.data.ConversationListAliasDbo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ConversationsDao_Impl implements ConversationsDao {
  // Database shared by every method. DBUtil takes connections from it for blocking calls, and
  // FlowUtil uses it to learn when the tables named by a flow change.
  private final RoomDatabase __db;

  // Built once in the constructor and shared by upsert and upsertAll. Room's upsert first runs the
  // INSERT half. If that insert fails on a unique-key conflict, it runs the UPDATE half for the
  // same entity instead.
  private final EntityUpsertAdapter<Conversation> __upsertAdapterOfConversation;

  // The constructor only builds the upsert adapter from an insert adapter and an update adapter.
  // The instance holds no other state, so all per-call data lives inside the method lambdas.
  public ConversationsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__upsertAdapterOfConversation = new EntityUpsertAdapter<Conversation>(new EntityInsertAdapter<Conversation>() {
      // Binds all 24 INSERT placeholders by position. Position N must be the Nth column named in
      // createQuery below, so adding, removing or reordering a column means editing this method,
      // that column list and the update adapter together.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final Conversation entity) {
        // Status is converted to a nullable Integer and bound as NULL when the converter yields
        // null. Binding the Integer directly would unbox it and throw a NullPointerException on
        // null.
        final Integer _tmp = ConversationTypeConverter.INSTANCE.fromStatus(entity.getStatus());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, _tmp);
        }
        // The boolean is stored as 1 or 0. The read paths turn the column back with `!= 0`, so
        // true, stored as 1, reads back as true.
        final int _tmp_1 = entity.getRead() ? 1 : 0;
        statement.bindLong(2, _tmp_1);
        // The id of the last message the user has read is stored as text. A null result from the
        // converter becomes a NULL column.
        final String _tmp_2 = MessageTypeConverter.INSTANCE.fromId(entity.getLastReadByUserMessageId());
        if (_tmp_2 == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp_2);
        }
        // automation_paused_until_ms, timestamp_ms, last_synced_ms and sort_id come from primitive
        // longs. They are bound with no NULL branch, so these four columns are written as integers
        // on every insert.
        statement.bindLong(4, entity.getAutomationPausedUntilMs());
        // The channel list is flattened to one text value by ConversationTypeConverter. The read
        // paths hand that text back to toLcChannels.
        final String _tmp_3 = ConversationTypeConverter.INSTANCE.fromLcChannels(entity.getChannels());
        if (_tmp_3 == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp_3);
        }
        statement.bindLong(6, entity.getTimestamp());
        statement.bindLong(7, entity.getLastSyncedAt());
        statement.bindLong(8, entity.getSortId());
        // The page and user parts of the id fill columns 9 and 10. These are the same two values
        // the update half binds again as its WHERE key.
        final Conversation.Id _tmpId = entity.getId();
        final String _tmp_4 = PageTypeConverter.INSTANCE.fromId(_tmpId.getPageId());
        if (_tmp_4 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_4);
        }
        final String _tmp_5 = UserTypeConverter.INSTANCE.fromId(_tmpId.getUserId());
        if (_tmp_5 == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp_5);
        }
        // getUser() is dereferenced without a check, so the Conversation must carry a user. Any of
        // the user's own string fields may be null, and each null becomes a NULL column.
        final SimpleUser _tmpUser = entity.getUser();
        if (_tmpUser.getName() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, _tmpUser.getName());
        }
        if (_tmpUser.getTitle() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, _tmpUser.getTitle());
        }
        if (_tmpUser.getAvatarUrl() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, _tmpUser.getAvatarUrl());
        }
        // User status is stored as text via UserTypeConverter. updateUserStatus writes this same
        // column through the same converter, which keeps both writers consistent.
        final String _tmp_6 = UserTypeConverter.INSTANCE.fromStatus(_tmpUser.getStatus());
        if (_tmp_6 == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, _tmp_6);
        }
        if (_tmpUser.getPhoneCountryCode() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, _tmpUser.getPhoneCountryCode());
        }
        // The optional last message is flattened into the six `msg_` columns, 16 to 21. When the
        // message is absent, all six are bound NULL, and that all-NULL pattern is exactly what the
        // read paths check to return a null LastMessage.
        final LastMessage _tmpMessage = entity.getLastMessage();
        if (_tmpMessage != null) {
          final String _tmp_7 = MessageTypeConverter.INSTANCE.fromId(_tmpMessage.getId());
          if (_tmp_7 == null) {
            statement.bindNull(16);
          } else {
            statement.bindText(16, _tmp_7);
          }
          // Delivery status and type convert to primitive ints and are bound with no NULL branch.
          // A stored message therefore always has non-null columns 17 and 18, so it reads back as
          // a LastMessage even if its id, payload and channel are all null.
          final int _tmp_8 = MessageTypeConverter.INSTANCE.fromDeliveryStatus(_tmpMessage.getDeliveryStatus());
          statement.bindLong(17, _tmp_8);
          final int _tmp_9 = MessageTypeConverter.INSTANCE.fromType(_tmpMessage.getType());
          statement.bindLong(18, _tmp_9);
          final String _tmp_10 = MessageTypeConverter.INSTANCE.fromPayload(_tmpMessage.getPayload());
          if (_tmp_10 == null) {
            statement.bindNull(19);
          } else {
            statement.bindText(19, _tmp_10);
          }
          // For ChannelId, toId is the direction that produces the stored text; the read paths
          // call fromId to rebuild the ChannelId.
          final String _tmp_11 = ChannelIdTypeConverter.INSTANCE.toId(_tmpMessage.getChannelId());
          if (_tmp_11 == null) {
            statement.bindNull(20);
          } else {
            statement.bindText(20, _tmp_11);
          }
          statement.bindLong(21, _tmpMessage.getTimestamp());
        } else {
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
          statement.bindNull(20);
          statement.bindNull(21);
        }
        // The optional assigned manager fills columns 22 to 24, and an absent manager binds three
        // NULLs. A present manager whose id, name and avatar are all null also writes three NULLs,
        // so it reads back as a null manager.
        final AssignedManagerBo _tmpAssignedManager = entity.getAssignedManager();
        if (_tmpAssignedManager != null) {
          if (_tmpAssignedManager.getId() == null) {
            statement.bindNull(22);
          } else {
            statement.bindText(22, _tmpAssignedManager.getId());
          }
          if (_tmpAssignedManager.getName() == null) {
            statement.bindNull(23);
          } else {
            statement.bindText(23, _tmpAssignedManager.getName());
          }
          if (_tmpAssignedManager.getAvatarUrl() == null) {
            statement.bindNull(24);
          } else {
            statement.bindText(24, _tmpAssignedManager.getAvatarUrl());
          }
        } else {
          statement.bindNull(22);
          statement.bindNull(23);
          statement.bindNull(24);
        }
      }

      @Override
      protected String createQuery() {
        // A plain INSERT with no conflict clause. When a row already exists under a unique key,
        // the insert fails with a constraint error, and the upsert adapter answers that error by
        // running the UPDATE defined next.
        return "INSERT INTO `conversations` (`status`,`read`,`last_read_by_user_message_id`,`automation_paused_until_ms`,`channels`,`timestamp_ms`,`last_synced_ms`,`sort_id`,`page_id`,`user_id`,`user_name`,`user_title`,`user_avatar_url`,`user_status`,`user_phoneCountryCode`,`msg_id`,`msg_delivery_status`,`msg_type`,`msg_payload`,`msg_lc_channel`,`msg_timestamp_ms`,`assigned_agent_id`,`assigned_agent_name`,`assigned_agent_avatar`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    }, new EntityDeleteOrUpdateAdapter<Conversation>() {
      // SET lists the same 24 columns in the same order as the INSERT. The two extra placeholders,
      // 25 and 26, select the row by page_id and user_id.
      @Override
      protected String createQuery() {
        return "UPDATE `conversations` SET `status` = ?,`read` = ?,`last_read_by_user_message_id` = ?,`automation_paused_until_ms` = ?,`channels` = ?,`timestamp_ms` = ?,`last_synced_ms` = ?,`sort_id` = ?,`page_id` = ?,`user_id` = ?,`user_name` = ?,`user_title` = ?,`user_avatar_url` = ?,`user_status` = ?,`user_phoneCountryCode` = ?,`msg_id` = ?,`msg_delivery_status` = ?,`msg_type` = ?,`msg_payload` = ?,`msg_lc_channel` = ?,`msg_timestamp_ms` = ?,`assigned_agent_id` = ?,`assigned_agent_name` = ?,`assigned_agent_avatar` = ? WHERE `page_id` = ? AND `user_id` = ?";
      }

      // Positions 1 to 24 mirror the insert adapter's bind exactly; the two must stay in step. The
      // method then appends the two key parameters for the WHERE clause.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final Conversation entity) {
        final Integer _tmp = ConversationTypeConverter.INSTANCE.fromStatus(entity.getStatus());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, _tmp);
        }
        final int _tmp_1 = entity.getRead() ? 1 : 0;
        statement.bindLong(2, _tmp_1);
        final String _tmp_2 = MessageTypeConverter.INSTANCE.fromId(entity.getLastReadByUserMessageId());
        if (_tmp_2 == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp_2);
        }
        statement.bindLong(4, entity.getAutomationPausedUntilMs());
        final String _tmp_3 = ConversationTypeConverter.INSTANCE.fromLcChannels(entity.getChannels());
        if (_tmp_3 == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp_3);
        }
        statement.bindLong(6, entity.getTimestamp());
        statement.bindLong(7, entity.getLastSyncedAt());
        statement.bindLong(8, entity.getSortId());
        final Conversation.Id _tmpId = entity.getId();
        final String _tmp_4 = PageTypeConverter.INSTANCE.fromId(_tmpId.getPageId());
        if (_tmp_4 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_4);
        }
        final String _tmp_5 = UserTypeConverter.INSTANCE.fromId(_tmpId.getUserId());
        if (_tmp_5 == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp_5);
        }
        final SimpleUser _tmpUser = entity.getUser();
        if (_tmpUser.getName() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, _tmpUser.getName());
        }
        if (_tmpUser.getTitle() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, _tmpUser.getTitle());
        }
        if (_tmpUser.getAvatarUrl() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, _tmpUser.getAvatarUrl());
        }
        final String _tmp_6 = UserTypeConverter.INSTANCE.fromStatus(_tmpUser.getStatus());
        if (_tmp_6 == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, _tmp_6);
        }
        if (_tmpUser.getPhoneCountryCode() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, _tmpUser.getPhoneCountryCode());
        }
        final LastMessage _tmpMessage = entity.getLastMessage();
        if (_tmpMessage != null) {
          final String _tmp_7 = MessageTypeConverter.INSTANCE.fromId(_tmpMessage.getId());
          if (_tmp_7 == null) {
            statement.bindNull(16);
          } else {
            statement.bindText(16, _tmp_7);
          }
          final int _tmp_8 = MessageTypeConverter.INSTANCE.fromDeliveryStatus(_tmpMessage.getDeliveryStatus());
          statement.bindLong(17, _tmp_8);
          final int _tmp_9 = MessageTypeConverter.INSTANCE.fromType(_tmpMessage.getType());
          statement.bindLong(18, _tmp_9);
          final String _tmp_10 = MessageTypeConverter.INSTANCE.fromPayload(_tmpMessage.getPayload());
          if (_tmp_10 == null) {
            statement.bindNull(19);
          } else {
            statement.bindText(19, _tmp_10);
          }
          final String _tmp_11 = ChannelIdTypeConverter.INSTANCE.toId(_tmpMessage.getChannelId());
          if (_tmp_11 == null) {
            statement.bindNull(20);
          } else {
            statement.bindText(20, _tmp_11);
          }
          statement.bindLong(21, _tmpMessage.getTimestamp());
        } else {
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
          statement.bindNull(20);
          statement.bindNull(21);
        }
        final AssignedManagerBo _tmpAssignedManager = entity.getAssignedManager();
        if (_tmpAssignedManager != null) {
          if (_tmpAssignedManager.getId() == null) {
            statement.bindNull(22);
          } else {
            statement.bindText(22, _tmpAssignedManager.getId());
          }
          if (_tmpAssignedManager.getName() == null) {
            statement.bindNull(23);
          } else {
            statement.bindText(23, _tmpAssignedManager.getName());
          }
          if (_tmpAssignedManager.getAvatarUrl() == null) {
            statement.bindNull(24);
          } else {
            statement.bindText(24, _tmpAssignedManager.getAvatarUrl());
          }
        } else {
          statement.bindNull(22);
          statement.bindNull(23);
          statement.bindNull(24);
        }
        // The id is read again to bind the WHERE key at positions 25 and 26. These are the same
        // values written to columns 9 and 10, so the update locates the existing row and rewrites
        // its key columns with unchanged values.
        final Conversation.Id _tmpId_1 = entity.getId();
        final String _tmp_12 = PageTypeConverter.INSTANCE.fromId(_tmpId_1.getPageId());
        if (_tmp_12 == null) {
          statement.bindNull(25);
        } else {
          statement.bindText(25, _tmp_12);
        }
        final String _tmp_13 = UserTypeConverter.INSTANCE.fromId(_tmpId_1.getUserId());
        if (_tmp_13 == null) {
          statement.bindNull(26);
        } else {
          statement.bindText(26, _tmp_13);
        }
      }
    });
  }

  // performBlocking is called with read-only false and in-transaction true. The whole list is
  // therefore upserted inside one transaction, and an exception on any element propagates out of
  // this call. An empty list gives the adapter nothing to iterate.
  @Override
  public void upsertAll(@NonNull final List<Conversation> conversations) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __upsertAdapterOfConversation.upsert(_connection, conversations);
      return null;
    });
  }

  // Takes the same blocking transactional path as upsertAll, for a single entity. Either an insert
  // or the fallback update runs, depending on whether the key already exists.
  @Override
  public void upsert(@NonNull final Conversation conversation) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __upsertAdapterOfConversation.upsert(_connection, conversation);
      return null;
    });
  }

  // Emits the conversations of one page that are listed under the given alias, each paired with
  // one of its labels, newest sort_id first. The status and managerId arguments are optional
  // filters, and passing null for either one turns that filter off.
  @Override
  @NonNull
  public Flow<List<ConversationWithLabelFlat>> observeConversationsWithLabelsFlat(
      @NonNull final Page.Id pageId, @NonNull final ConversationListAliasDbo alias,
      @Nullable final Status status, @Nullable final String managerId) {
    // The inner JOIN on conversation_list_alias_cross_ref keeps only conversations filed under the
    // page and alias. The LEFT JOINs attach labels, so a conversation with three labels yields
    // three rows and one with none yields a single row with NULL label columns. Label columns get
    // `l_` aliases so they do not clash with c.* names such as page_id.
    final String _sql = "\n        SELECT c.*,\n               l.page_id   AS l_page_id,\n               l.id        AS l_id,\n               l.name      AS l_name,\n               l.emoji     AS l_emoji,\n               l.is_available AS l_is_available,\n               l.order_index AS l_order_index,\n               l.is_enabled AS l_is_enabled,\n               l.ai_intent AS l_ai_intent\n        FROM conversations c\n        JOIN conversation_list_alias_cross_ref clf\n          ON clf.page_id = c.page_id AND clf.user_id = c.user_id\n        LEFT JOIN conversation_label_cross_ref cl\n          ON cl.page_id = c.page_id AND cl.user_id = c.user_id\n        LEFT JOIN conversation_labels l\n          ON l.id = cl.label_id AND l.page_id = cl.page_id\n        WHERE clf.page_id = ?\n          AND clf.alias = ?\n          AND (? IS NULL OR c.status = ?)\n          AND (? IS NULL\n            OR (? = '' AND c.assigned_agent_id IS NULL)\n            OR (? <> '' AND c.assigned_agent_id = ?))\n        ORDER BY c.sort_id DESC\n    ";
    // Listing all four tables makes the flow run the query again after a write to any of them,
    // including label and alias changes that never touch `conversations`. The false flag means the
    // query does not run inside a transaction.
    return FlowUtil.createFlow(__db, false, new String[] {"conversations",
        "conversation_list_alias_cross_ref",
        "conversation_label_cross_ref",
        "conversation_labels"}, (_connection) -> {
      // A fresh statement is prepared on each run. The finally block closes it even if a converter
      // or the intent parser throws part-way through the rows.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Page id goes to placeholder 1, `clf.page_id`. The filter is applied on the alias table's
        // page column, which the join ties to the conversation's own page column.
        final String _tmp = PageTypeConverter.INSTANCE.fromId(pageId);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _argIndex = 2;
        final String _tmp_1 = ConversationTypeConverter.INSTANCE.fromConversationListAliasDbo(alias);
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp_1);
        }
        // The SQL reads `(? IS NULL OR c.status = ?)`, so the same converted status is bound to
        // both placeholders, 3 and 4. For example, a null status makes placeholder 3 NULL, so
        // every status passes.
        _argIndex = 3;
        final Integer _tmp_2 = ConversationTypeConverter.INSTANCE.fromStatus(status);
        if (_tmp_2 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp_2);
        }
        _argIndex = 4;
        final Integer _tmp_3 = ConversationTypeConverter.INSTANCE.fromStatus(status);
        if (_tmp_3 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp_3);
        }
        // managerId is bound to placeholders 5 to 8, one for each `?` in the assignment condition.
        // With null, every row passes. With "" only rows whose assigned_agent_id IS NULL pass.
        // With "m7" only rows whose assigned_agent_id equals "m7" pass.
        _argIndex = 5;
        if (managerId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, managerId);
        }
        _argIndex = 6;
        if (managerId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, managerId);
        }
        _argIndex = 7;
        if (managerId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, managerId);
        }
        _argIndex = 8;
        if (managerId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, managerId);
        }
        // Column positions are looked up by name once per run, before any row is stepped.
        // getColumnIndexOrThrow throws if a name is absent from the result. Because the label's
        // page column is aliased, "page_id" here resolves to the conversation's column.
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfRead = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "read");
        final int _columnIndexOfLastReadByUserMessageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_read_by_user_message_id");
        final int _columnIndexOfAutomationPausedUntilMs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "automation_paused_until_ms");
        final int _columnIndexOfChannels = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channels");
        final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp_ms");
        final int _columnIndexOfLastSyncedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_synced_ms");
        final int _columnIndexOfSortId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sort_id");
        final int _columnIndexOfPageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "page_id");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_name");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_title");
        final int _columnIndexOfAvatarUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_avatar_url");
        final int _columnIndexOfStatus_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_status");
        final int _columnIndexOfPhoneCountryCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_phoneCountryCode");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "msg_id");
        final int _columnIndexOfDeliveryStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "msg_delivery_status");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "msg_type");
        final int _columnIndexOfPayload = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "msg_payload");
        final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "msg_lc_channel");
        final int _columnIndexOfTimestamp_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "msg_timestamp_ms");
        final int _columnIndexOfAgentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "assigned_agent_id");
        final int _columnIndexOfAgentName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "assigned_agent_name");
        final int _columnIndexOfAgentAvatar = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "assigned_agent_avatar");
        // The `l_` names match the aliases in the SELECT list; renaming an alias in the SQL
        // requires renaming it here as well.
        final int _columnIndexOfPageId_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "l_page_id");
        final int _columnIndexOfId_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "l_id");
        final int _columnIndexOfName_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "l_name");
        final int _columnIndexOfEmoji = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "l_emoji");
        final int _columnIndexOfIsAvailable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "l_is_available");
        final int _columnIndexOfOrderIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "l_order_index");
        final int _columnIndexOfIsEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "l_is_enabled");
        final int _columnIndexOfAiIntent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "l_ai_intent");
        // Starts empty, so a page or alias with no matching rows emits an empty list rather than
        // null.
        final List<ConversationWithLabelFlat> _result = new ArrayList<ConversationWithLabelFlat>();
        while (_stmt.step()) {
          final Conversation _item;
          final Status _tmpStatus;
          final Integer _tmp_5;
          // A NULL status column is passed on as a null Integer, and
          // ConversationTypeConverter.toStatus decides what that maps to.
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = (int) (_stmt.getLong(_columnIndexOfStatus));
          }
          _tmpStatus = ConversationTypeConverter.INSTANCE.toStatus(_tmp_5);
          final boolean _tmpRead;
          final int _tmp_6;
          // The read column is taken as a long and narrowed to int; any non-zero value gives true,
          // for example 1 gives true and 0 gives false.
          _tmp_6 = (int) (_stmt.getLong(_columnIndexOfRead));
          _tmpRead = _tmp_6 != 0;
          final Message.Id _tmpLastReadByUserMessageId;
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfLastReadByUserMessageId)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfLastReadByUserMessageId);
          }
          _tmpLastReadByUserMessageId = MessageTypeConverter.INSTANCE.toId(_tmp_7);
          final long _tmpAutomationPausedUntilMs;
          _tmpAutomationPausedUntilMs = _stmt.getLong(_columnIndexOfAutomationPausedUntilMs);
          final List<Channel> _tmpChannels;
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfChannels)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfChannels);
          }
          // Channel text goes back through the same converter that wrote it, and NULL text is
          // handed over as null.
          _tmpChannels = ConversationTypeConverter.INSTANCE.toLcChannels(_tmp_8);
          final long _tmpTimestamp;
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp);
          final long _tmpLastSyncedAt;
          _tmpLastSyncedAt = _stmt.getLong(_columnIndexOfLastSyncedAt);
          final long _tmpSortId;
          _tmpSortId = _stmt.getLong(_columnIndexOfSortId);
          final Conversation.Id _tmpId;
          final User.Id _tmpId_1;
          final Page.Id _tmpPageId;
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfPageId)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfPageId);
          }
          _tmpPageId = PageTypeConverter.INSTANCE.toId(_tmp_9);
          final String _tmp_10;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _stmt.getText(_columnIndexOfUserId);
          }
          _tmpId_1 = UserTypeConverter.INSTANCE.toId(_tmp_10);
          // The composite key is rebuilt from the page_id and user_id columns. These are the same
          // two columns every targeted update and lookup in this class filter on.
          _tmpId = new Conversation.Id(_tmpPageId, _tmpId_1);
          final SimpleUser _tmpUser;
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpAvatarUrl;
          if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null;
          } else {
            _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl);
          }
          final User.Status _tmpStatus_1;
          final String _tmp_11;
          if (_stmt.isNull(_columnIndexOfStatus_1)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _stmt.getText(_columnIndexOfStatus_1);
          }
          _tmpStatus_1 = UserTypeConverter.INSTANCE.toStatus(_tmp_11);
          final String _tmpPhoneCountryCode;
          if (_stmt.isNull(_columnIndexOfPhoneCountryCode)) {
            _tmpPhoneCountryCode = null;
          } else {
            _tmpPhoneCountryCode = _stmt.getText(_columnIndexOfPhoneCountryCode);
          }
          // The user is always constructed, even when all five user columns are NULL, so a
          // returned Conversation never carries a null SimpleUser.
          _tmpUser = new SimpleUser(_tmpName,_tmpTitle,_tmpAvatarUrl,_tmpStatus_1,_tmpPhoneCountryCode);
          final LastMessage _tmpMessage;
          // LastMessage is left null only when all six `msg_` columns are NULL. If any one is set,
          // the message is built, and the remaining NULL text columns reach their converters as
          // null.
          if (_stmt.isNull(_columnIndexOfId) && _stmt.isNull(_columnIndexOfDeliveryStatus) && _stmt.isNull(_columnIndexOfType) && _stmt.isNull(_columnIndexOfPayload) && _stmt.isNull(_columnIndexOfChannelId) && _stmt.isNull(_columnIndexOfTimestamp_1)) {
            _tmpMessage = null;
          } else {
            final Message.Id _tmpId_2;
            final String _tmp_12;
            if (_stmt.isNull(_columnIndexOfId)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _stmt.getText(_columnIndexOfId);
            }
            _tmpId_2 = MessageTypeConverter.INSTANCE.toId(_tmp_12);
            final DeliveryStatus _tmpDeliveryStatus;
            final int _tmp_13;
            // Delivery status and type are read as ints with no NULL check. The upsert path writes
            // both as integers whenever a message exists.
            _tmp_13 = (int) (_stmt.getLong(_columnIndexOfDeliveryStatus));
            _tmpDeliveryStatus = MessageTypeConverter.INSTANCE.toDeliveryStatus(_tmp_13);
            final Type _tmpType;
            final int _tmp_14;
            _tmp_14 = (int) (_stmt.getLong(_columnIndexOfType));
            _tmpType = MessageTypeConverter.INSTANCE.toType(_tmp_14);
            final Payload _tmpPayload;
            final String _tmp_15;
            if (_stmt.isNull(_columnIndexOfPayload)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _stmt.getText(_columnIndexOfPayload);
            }
            _tmpPayload = MessageTypeConverter.INSTANCE.toPayload(_tmp_15);
            final ChannelId _tmpChannelId;
            final String _tmp_16;
            if (_stmt.isNull(_columnIndexOfChannelId)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _stmt.getText(_columnIndexOfChannelId);
            }
            // fromId is the read direction for the channel, the reverse of the toId call used when
            // binding.
            _tmpChannelId = ChannelIdTypeConverter.INSTANCE.fromId(_tmp_16);
            final long _tmpTimestamp_1;
            _tmpTimestamp_1 = _stmt.getLong(_columnIndexOfTimestamp_1);
            _tmpMessage = new LastMessage(_tmpId_2,_tmpDeliveryStatus,_tmpType,_tmpPayload,_tmpChannelId,_tmpTimestamp_1);
          }
          final AssignedManagerBo _tmpAssignedManager;
          // The assigned manager is null only when id, name and avatar are all NULL. If one of
          // them is set, the object is built, and the other two fields may still be null.
          if (_stmt.isNull(_columnIndexOfAgentId) && _stmt.isNull(_columnIndexOfAgentName) && _stmt.isNull(_columnIndexOfAgentAvatar)) {
            _tmpAssignedManager = null;
          } else {
            final String _tmpId_3;
            if (_stmt.isNull(_columnIndexOfAgentId)) {
              _tmpId_3 = null;
            } else {
              _tmpId_3 = _stmt.getText(_columnIndexOfAgentId);
            }
            final String _tmpName_1;
            if (_stmt.isNull(_columnIndexOfAgentName)) {
              _tmpName_1 = null;
            } else {
              _tmpName_1 = _stmt.getText(_columnIndexOfAgentName);
            }
            final String _tmpAvatarUrl_1;
            if (_stmt.isNull(_columnIndexOfAgentAvatar)) {
              _tmpAvatarUrl_1 = null;
            } else {
              _tmpAvatarUrl_1 = _stmt.getText(_columnIndexOfAgentAvatar);
            }
            _tmpAssignedManager = new AssignedManagerBo(_tmpId_3,_tmpName_1,_tmpAvatarUrl_1);
          }
          // The constructor takes its arguments in domain order, not column order. They are id,
          // user, message, status, read, last-read id, manager, paused-until, channels, timestamp,
          // synced-at and sort id.
          _item = new Conversation(_tmpId,_tmpUser,_tmpMessage,_tmpStatus,_tmpRead,_tmpLastReadByUserMessageId,_tmpAssignedManager,_tmpAutomationPausedUntilMs,_tmpChannels,_tmpTimestamp,_tmpLastSyncedAt,_tmpSortId);
          final ConversationLabelDbo _tmpLabel;
          // All eight `l_` columns are NULL when the LEFT JOIN found no label for the
          // conversation, and that case yields a null label. Any non-NULL column builds a
          // ConversationLabelDbo.
          if (_stmt.isNull(_columnIndexOfPageId_1) && _stmt.isNull(_columnIndexOfId_1) && _stmt.isNull(_columnIndexOfName_1) && _stmt.isNull(_columnIndexOfEmoji) && _stmt.isNull(_columnIndexOfIsAvailable) && _stmt.isNull(_columnIndexOfOrderIndex) && _stmt.isNull(_columnIndexOfIsEnabled) && _stmt.isNull(_columnIndexOfAiIntent)) {
            _tmpLabel = null;
          } else {
            final Page.Id _tmpPageId_1;
            final String _tmp_17;
            if (_stmt.isNull(_columnIndexOfPageId_1)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _stmt.getText(_columnIndexOfPageId_1);
            }
            _tmpPageId_1 = PageTypeConverter.INSTANCE.toId(_tmp_17);
            final long _tmpId_4;
            // The label id is read as a long without a NULL check.
            _tmpId_4 = _stmt.getLong(_columnIndexOfId_1);
            final String _tmpName_2;
            if (_stmt.isNull(_columnIndexOfName_1)) {
              _tmpName_2 = null;
            } else {
              _tmpName_2 = _stmt.getText(_columnIndexOfName_1);
            }
            final String _tmpEmoji;
            if (_stmt.isNull(_columnIndexOfEmoji)) {
              _tmpEmoji = null;
            } else {
              _tmpEmoji = _stmt.getText(_columnIndexOfEmoji);
            }
            final boolean _tmpIsAvailable;
            final int _tmp_18;
            // is_available and is_enabled are stored as integers, and any non-zero value reads as
            // true.
            _tmp_18 = (int) (_stmt.getLong(_columnIndexOfIsAvailable));
            _tmpIsAvailable = _tmp_18 != 0;
            final Integer _tmpOrderIndex;
            // Order index stays a nullable Integer, so a NULL column gives null rather than 0.
            if (_stmt.isNull(_columnIndexOfOrderIndex)) {
              _tmpOrderIndex = null;
            } else {
              _tmpOrderIndex = (int) (_stmt.getLong(_columnIndexOfOrderIndex));
            }
            final boolean _tmpIsEnabled;
            final int _tmp_19;
            _tmp_19 = (int) (_stmt.getLong(_columnIndexOfIsEnabled));
            _tmpIsEnabled = _tmp_19 != 0;
            final AiIntent _tmpAiIntent;
            if (_stmt.isNull(_columnIndexOfAiIntent)) {
              _tmpAiIntent = null;
            } else {
              // Non-NULL intent text is parsed by aiIntentStringToEnum. An unrecognised value
              // throws, ends this run of the query and surfaces as an error in the flow.
              _tmpAiIntent = aiIntentStringToEnum(_stmt.getText(_columnIndexOfAiIntent));
            }
            _tmpLabel = new ConversationLabelDbo(_tmpPageId_1,_tmpId_4,_tmpName_2,_tmpEmoji,_tmpIsAvailable,_tmpOrderIndex,_tmpIsEnabled,_tmpAiIntent);
          }
          // Each result row becomes one pair. A conversation with several labels therefore appears
          // once per label, each time with equal Conversation data, in sort_id DESC order.
          _result.add(new ConversationWithLabelFlat(_item,_tmpLabel));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Emits the rows for a single conversation joined with its labels. The result is one pair per
  // label, a single pair with a null label when the conversation has none, or an empty list when
  // the conversation does not exist.
  @Override
  @NonNull
  public Flow<List<ConversationWithLabelFlat>> observeConversationWithLabelFlat(
      @NonNull final Page.Id pageId, @NonNull final User.Id userId) {
    // There is no alias join here, so the conversation is found whether or not it is filed under
    // any list. The WHERE clause is on c.page_id and c.user_id directly.
    final String _sql = "\n        SELECT c.*,\n               l.page_id   AS l_page_id,\n               l.id        AS l_id,\n               l.name      AS l_name,\n               l.emoji     AS l_emoji,\n               l.is_available AS l_is_available,\n               l.order_index AS l_order_index,\n               l.is_enabled AS l_is_enabled,\n               l.ai_intent AS l_ai_intent\n        FROM conversations c\n        LEFT JOIN conversation_label_cross_ref cl\n          ON cl.page_id = c.page_id AND cl.user_id = c.user_id\n        LEFT JOIN conversation_labels l\n          ON l.id = cl.label_id AND l.page_id = cl.page_id\n        WHERE c.page_id = ?\n          AND c.user_id = ?\n    ";
    // Only the three tables this query reads are watched; alias changes do not make this flow run
    // again.
    return FlowUtil.createFlow(__db, false, new String[] {"conversations",
        "conversation_label_cross_ref",
        "conversation_labels"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Page id goes to placeholder 1 and user id to placeholder 2, matching the order of the
        // WHERE conditions.
        final String _tmp = PageTypeConverter.INSTANCE.fromId(pageId);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _argIndex = 2;
        final String _tmp_1 = UserTypeConverter.INSTANCE.fromId(userId);
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp_1);
        }
        // The column lookup is identical to the list-observing query, since both select c.* plus
        // the same eight label aliases.
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfRead = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "read");
        final int _columnIndexOfLastReadByUserMessageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_read_by_user_message_id");
        final int _columnIndexOfAutomationPausedUntilMs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "automation_paused_until_ms");
        final int _columnIndexOfChannels = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channels");
        final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp_ms");
        final int _columnIndexOfLastSyncedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_synced_ms");
        final int _columnIndexOfSortId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sort_id");
        final int _columnIndexOfPageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "page_id");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_name");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_title");
        final int _columnIndexOfAvatarUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_avatar_url");
        final int _columnIndexOfStatus_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_status");
        final int _columnIndexOfPhoneCountryCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_phoneCountryCode");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "msg_id");
        final int _columnIndexOfDeliveryStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "msg_delivery_status");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "msg_type");
        final int _columnIndexOfPayload = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "msg_payload");
        final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "msg_lc_channel");
        final int _columnIndexOfTimestamp_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "msg_timestamp_ms");
        final int _columnIndexOfAgentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "assigned_agent_id");
        final int _columnIndexOfAgentName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "assigned_agent_name");
        final int _columnIndexOfAgentAvatar = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "assigned_agent_avatar");
        final int _columnIndexOfPageId_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "l_page_id");
        final int _columnIndexOfId_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "l_id");
        final int _columnIndexOfName_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "l_name");
        final int _columnIndexOfEmoji = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "l_emoji");
        final int _columnIndexOfIsAvailable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "l_is_available");
        final int _columnIndexOfOrderIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "l_order_index");
        final int _columnIndexOfIsEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "l_is_enabled");
        final int _columnIndexOfAiIntent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "l_ai_intent");
        // An empty list here means no conversation row matched the key.
        final List<ConversationWithLabelFlat> _result = new ArrayList<ConversationWithLabelFlat>();
        while (_stmt.step()) {
          final Conversation _item;
          final Status _tmpStatus;
          final Integer _tmp_2;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = (int) (_stmt.getLong(_columnIndexOfStatus));
          }
          // The same status decoding as the list query; a NULL column becomes a null Integer
          // before conversion.
          _tmpStatus = ConversationTypeConverter.INSTANCE.toStatus(_tmp_2);
          final boolean _tmpRead;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfRead));
          _tmpRead = _tmp_3 != 0;
          final Message.Id _tmpLastReadByUserMessageId;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfLastReadByUserMessageId)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfLastReadByUserMessageId);
          }
          _tmpLastReadByUserMessageId = MessageTypeConverter.INSTANCE.toId(_tmp_4);
          final long _tmpAutomationPausedUntilMs;
          _tmpAutomationPausedUntilMs = _stmt.getLong(_columnIndexOfAutomationPausedUntilMs);
          final List<Channel> _tmpChannels;
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfChannels)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfChannels);
          }
          _tmpChannels = ConversationTypeConverter.INSTANCE.toLcChannels(_tmp_5);
          final long _tmpTimestamp;
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp);
          final long _tmpLastSyncedAt;
          _tmpLastSyncedAt = _stmt.getLong(_columnIndexOfLastSyncedAt);
          final long _tmpSortId;
          _tmpSortId = _stmt.getLong(_columnIndexOfSortId);
          final Conversation.Id _tmpId;
          final User.Id _tmpId_1;
          final Page.Id _tmpPageId;
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfPageId)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfPageId);
          }
          _tmpPageId = PageTypeConverter.INSTANCE.toId(_tmp_6);
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfUserId);
          }
          _tmpId_1 = UserTypeConverter.INSTANCE.toId(_tmp_7);
          // The key is rebuilt from the row, and it matches the pageId and userId arguments
          // because the WHERE clause filters on those same columns.
          _tmpId = new Conversation.Id(_tmpPageId, _tmpId_1);
          final SimpleUser _tmpUser;
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpAvatarUrl;
          if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null;
          } else {
            _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl);
          }
          final User.Status _tmpStatus_1;
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfStatus_1)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfStatus_1);
          }
          _tmpStatus_1 = UserTypeConverter.INSTANCE.toStatus(_tmp_8);
          final String _tmpPhoneCountryCode;
          if (_stmt.isNull(_columnIndexOfPhoneCountryCode)) {
            _tmpPhoneCountryCode = null;
          } else {
            _tmpPhoneCountryCode = _stmt.getText(_columnIndexOfPhoneCountryCode);
          }
          _tmpUser = new SimpleUser(_tmpName,_tmpTitle,_tmpAvatarUrl,_tmpStatus_1,_tmpPhoneCountryCode);
          final LastMessage _tmpMessage;
          // The all-six-NULL test decides between a null LastMessage and a built one, the same
          // rule the upsert path follows when it writes six NULLs.
          if (_stmt.isNull(_columnIndexOfId) && _stmt.isNull(_columnIndexOfDeliveryStatus) && _stmt.isNull(_columnIndexOfType) && _stmt.isNull(_columnIndexOfPayload) && _stmt.isNull(_columnIndexOfChannelId) && _stmt.isNull(_columnIndexOfTimestamp_1)) {
            _tmpMessage = null;
          } else {
            final Message.Id _tmpId_2;
            final String _tmp_9;
            if (_stmt.isNull(_columnIndexOfId)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _stmt.getText(_columnIndexOfId);
            }
            _tmpId_2 = MessageTypeConverter.INSTANCE.toId(_tmp_9);
            final DeliveryStatus _tmpDeliveryStatus;
            final int _tmp_10;
            _tmp_10 = (int) (_stmt.getLong(_columnIndexOfDeliveryStatus));
            _tmpDeliveryStatus = MessageTypeConverter.INSTANCE.toDeliveryStatus(_tmp_10);
            final Type _tmpType;
            final int _tmp_11;
            _tmp_11 = (int) (_stmt.getLong(_columnIndexOfType));
            _tmpType = MessageTypeConverter.INSTANCE.toType(_tmp_11);
            final Payload _tmpPayload;
            final String _tmp_12;
            if (_stmt.isNull(_columnIndexOfPayload)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _stmt.getText(_columnIndexOfPayload);
            }
            _tmpPayload = MessageTypeConverter.INSTANCE.toPayload(_tmp_12);
            final ChannelId _tmpChannelId;
            final String _tmp_13;
            if (_stmt.isNull(_columnIndexOfChannelId)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _stmt.getText(_columnIndexOfChannelId);
            }
            _tmpChannelId = ChannelIdTypeConverter.INSTANCE.fromId(_tmp_13);
            final long _tmpTimestamp_1;
            _tmpTimestamp_1 = _stmt.getLong(_columnIndexOfTimestamp_1);
            _tmpMessage = new LastMessage(_tmpId_2,_tmpDeliveryStatus,_tmpType,_tmpPayload,_tmpChannelId,_tmpTimestamp_1);
          }
          final AssignedManagerBo _tmpAssignedManager;
          // An AssignedManagerBo is created unless all three agent columns are NULL.
          if (_stmt.isNull(_columnIndexOfAgentId) && _stmt.isNull(_columnIndexOfAgentName) && _stmt.isNull(_columnIndexOfAgentAvatar)) {
            _tmpAssignedManager = null;
          } else {
            final String _tmpId_3;
            if (_stmt.isNull(_columnIndexOfAgentId)) {
              _tmpId_3 = null;
            } else {
              _tmpId_3 = _stmt.getText(_columnIndexOfAgentId);
            }
            final String _tmpName_1;
            if (_stmt.isNull(_columnIndexOfAgentName)) {
              _tmpName_1 = null;
            } else {
              _tmpName_1 = _stmt.getText(_columnIndexOfAgentName);
            }
            final String _tmpAvatarUrl_1;
            if (_stmt.isNull(_columnIndexOfAgentAvatar)) {
              _tmpAvatarUrl_1 = null;
            } else {
              _tmpAvatarUrl_1 = _stmt.getText(_columnIndexOfAgentAvatar);
            }
            _tmpAssignedManager = new AssignedManagerBo(_tmpId_3,_tmpName_1,_tmpAvatarUrl_1);
          }
          // Every label row carries its own Conversation object built from identical column
          // values.
          _item = new Conversation(_tmpId,_tmpUser,_tmpMessage,_tmpStatus,_tmpRead,_tmpLastReadByUserMessageId,_tmpAssignedManager,_tmpAutomationPausedUntilMs,_tmpChannels,_tmpTimestamp,_tmpLastSyncedAt,_tmpSortId);
          final ConversationLabelDbo _tmpLabel;
          // The label is null when the LEFT JOIN matched nothing, which the query shows as all
          // eight `l_` columns NULL.
          if (_stmt.isNull(_columnIndexOfPageId_1) && _stmt.isNull(_columnIndexOfId_1) && _stmt.isNull(_columnIndexOfName_1) && _stmt.isNull(_columnIndexOfEmoji) && _stmt.isNull(_columnIndexOfIsAvailable) && _stmt.isNull(_columnIndexOfOrderIndex) && _stmt.isNull(_columnIndexOfIsEnabled) && _stmt.isNull(_columnIndexOfAiIntent)) {
            _tmpLabel = null;
          } else {
            final Page.Id _tmpPageId_1;
            final String _tmp_14;
            if (_stmt.isNull(_columnIndexOfPageId_1)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _stmt.getText(_columnIndexOfPageId_1);
            }
            _tmpPageId_1 = PageTypeConverter.INSTANCE.toId(_tmp_14);
            final long _tmpId_4;
            _tmpId_4 = _stmt.getLong(_columnIndexOfId_1);
            final String _tmpName_2;
            if (_stmt.isNull(_columnIndexOfName_1)) {
              _tmpName_2 = null;
            } else {
              _tmpName_2 = _stmt.getText(_columnIndexOfName_1);
            }
            final String _tmpEmoji;
            if (_stmt.isNull(_columnIndexOfEmoji)) {
              _tmpEmoji = null;
            } else {
              _tmpEmoji = _stmt.getText(_columnIndexOfEmoji);
            }
            final boolean _tmpIsAvailable;
            final int _tmp_15;
            _tmp_15 = (int) (_stmt.getLong(_columnIndexOfIsAvailable));
            _tmpIsAvailable = _tmp_15 != 0;
            final Integer _tmpOrderIndex;
            if (_stmt.isNull(_columnIndexOfOrderIndex)) {
              _tmpOrderIndex = null;
            } else {
              _tmpOrderIndex = (int) (_stmt.getLong(_columnIndexOfOrderIndex));
            }
            final boolean _tmpIsEnabled;
            final int _tmp_16;
            _tmp_16 = (int) (_stmt.getLong(_columnIndexOfIsEnabled));
            _tmpIsEnabled = _tmp_16 != 0;
            final AiIntent _tmpAiIntent;
            if (_stmt.isNull(_columnIndexOfAiIntent)) {
              _tmpAiIntent = null;
            } else {
              // Unknown intent text throws here as well, failing this emission of the
              // single-conversation flow.
              _tmpAiIntent = aiIntentStringToEnum(_stmt.getText(_columnIndexOfAiIntent));
            }
            _tmpLabel = new ConversationLabelDbo(_tmpPageId_1,_tmpId_4,_tmpName_2,_tmpEmoji,_tmpIsAvailable,_tmpOrderIndex,_tmpIsEnabled,_tmpAiIntent);
          }
          // Rows are added in the order SQLite returns them, since this query has no ORDER BY.
          _result.add(new ConversationWithLabelFlat(_item,_tmpLabel));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Emits how many conversations of a page have the given status and are unread, and emits a new
  // count after each change to `conversations`. For example, with four rows in that status of
  // which two have read = 0, it emits 2.
  @Override
  @NonNull
  public Flow<Integer> observeUnreadCountByStatus(@NonNull final Page.Id pageId,
      @NonNull final Status status) {
    // The test is `c.read = 0`, so only rows stored as 0 count. markAsRead with true writes 1,
    // which removes the row from the count.
    final String _sql = "\n        SELECT COUNT(*)\n        FROM conversations c\n        WHERE c.page_id = ?\n          AND c.status = ?\n          AND c.read = 0\n    ";
    // Only `conversations` is watched, because the count reads no other table.
    return FlowUtil.createFlow(__db, false, new String[] {"conversations"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final String _tmp = PageTypeConverter.INSTANCE.fromId(pageId);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _argIndex = 2;
        // Status is converted with the same converter the upsert uses, so the bound value matches
        // what was stored. A null result from the converter binds NULL, and `c.status = NULL`
        // matches no row.
        final Integer _tmp_1 = ConversationTypeConverter.INSTANCE.fromStatus(status);
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp_1);
        }
        final Integer _result;
        // COUNT(*) without GROUP BY returns exactly one row, so with no matching conversations the
        // result is 0. The null branches only apply if the step yields no row or a NULL value.
        if (_stmt.step()) {
          if (_stmt.isNull(0)) {
            _result = null;
          } else {
            _result = (int) (_stmt.getLong(0));
          }
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Emits the conversation for a page and user, without labels, and emits null when no such row
  // exists. It emits again after any write to `conversations`.
  @Override
  @NonNull
  public Flow<Conversation> observeConversation(@NonNull final Page.Id pageId,
      @NonNull final User.Id userId) {
    // SELECT * returns only the 24 conversation columns, so no label columns are looked up below.
    final String _sql = "SELECT * FROM conversations WHERE page_id = ? AND user_id = ?";
    return FlowUtil.createFlow(__db, false, new String[] {"conversations"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final String _tmp = PageTypeConverter.INSTANCE.fromId(pageId);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _argIndex = 2;
        final String _tmp_1 = UserTypeConverter.INSTANCE.fromId(userId);
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp_1);
        }
        // Column positions are resolved once per run by name; a missing column throws before any
        // row is read.
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfRead = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "read");
        final int _columnIndexOfLastReadByUserMessageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_read_by_user_message_id");
        final int _columnIndexOfAutomationPausedUntilMs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "automation_paused_until_ms");
        final int _columnIndexOfChannels = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channels");
        final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp_ms");
        final int _columnIndexOfLastSyncedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_synced_ms");
        final int _columnIndexOfSortId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sort_id");
        final int _columnIndexOfPageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "page_id");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_name");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_title");
        final int _columnIndexOfAvatarUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_avatar_url");
        final int _columnIndexOfStatus_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_status");
        final int _columnIndexOfPhoneCountryCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_phoneCountryCode");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "msg_id");
        final int _columnIndexOfDeliveryStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "msg_delivery_status");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "msg_type");
        final int _columnIndexOfPayload = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "msg_payload");
        final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "msg_lc_channel");
        final int _columnIndexOfTimestamp_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "msg_timestamp_ms");
        final int _columnIndexOfAgentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "assigned_agent_id");
        final int _columnIndexOfAgentName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "assigned_agent_name");
        final int _columnIndexOfAgentAvatar = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "assigned_agent_avatar");
        final Conversation _result;
        // Only the first row is stepped, and any later row would be ignored. When the step finds
        // nothing, the method falls through to the null result.
        if (_stmt.step()) {
          final Conversation _tmp_2;
          final Status _tmpStatus;
          final Integer _tmp_3;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = (int) (_stmt.getLong(_columnIndexOfStatus));
          }
          // Decoding follows the same column rules as the label queries, minus the label part.
          _tmpStatus = ConversationTypeConverter.INSTANCE.toStatus(_tmp_3);
          final boolean _tmpRead;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfRead));
          _tmpRead = _tmp_4 != 0;
          final Message.Id _tmpLastReadByUserMessageId;
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfLastReadByUserMessageId)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfLastReadByUserMessageId);
          }
          _tmpLastReadByUserMessageId = MessageTypeConverter.INSTANCE.toId(_tmp_5);
          final long _tmpAutomationPausedUntilMs;
          _tmpAutomationPausedUntilMs = _stmt.getLong(_columnIndexOfAutomationPausedUntilMs);
          final List<Channel> _tmpChannels;
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfChannels)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfChannels);
          }
          _tmpChannels = ConversationTypeConverter.INSTANCE.toLcChannels(_tmp_6);
          final long _tmpTimestamp;
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp);
          final long _tmpLastSyncedAt;
          _tmpLastSyncedAt = _stmt.getLong(_columnIndexOfLastSyncedAt);
          final long _tmpSortId;
          _tmpSortId = _stmt.getLong(_columnIndexOfSortId);
          final Conversation.Id _tmpId;
          final User.Id _tmpId_1;
          final Page.Id _tmpPageId;
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfPageId)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfPageId);
          }
          _tmpPageId = PageTypeConverter.INSTANCE.toId(_tmp_7);
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfUserId);
          }
          _tmpId_1 = UserTypeConverter.INSTANCE.toId(_tmp_8);
          _tmpId = new Conversation.Id(_tmpPageId, _tmpId_1);
          final SimpleUser _tmpUser;
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpAvatarUrl;
          if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null;
          } else {
            _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl);
          }
          final User.Status _tmpStatus_1;
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfStatus_1)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfStatus_1);
          }
          _tmpStatus_1 = UserTypeConverter.INSTANCE.toStatus(_tmp_9);
          final String _tmpPhoneCountryCode;
          if (_stmt.isNull(_columnIndexOfPhoneCountryCode)) {
            _tmpPhoneCountryCode = null;
          } else {
            _tmpPhoneCountryCode = _stmt.getText(_columnIndexOfPhoneCountryCode);
          }
          _tmpUser = new SimpleUser(_tmpName,_tmpTitle,_tmpAvatarUrl,_tmpStatus_1,_tmpPhoneCountryCode);
          final LastMessage _tmpMessage;
          // A message is rebuilt unless all six `msg_` columns are NULL, keeping the same round
          // trip as the upsert's NULL branch.
          if (_stmt.isNull(_columnIndexOfId) && _stmt.isNull(_columnIndexOfDeliveryStatus) && _stmt.isNull(_columnIndexOfType) && _stmt.isNull(_columnIndexOfPayload) && _stmt.isNull(_columnIndexOfChannelId) && _stmt.isNull(_columnIndexOfTimestamp_1)) {
            _tmpMessage = null;
          } else {
            final Message.Id _tmpId_2;
            final String _tmp_10;
            if (_stmt.isNull(_columnIndexOfId)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _stmt.getText(_columnIndexOfId);
            }
            _tmpId_2 = MessageTypeConverter.INSTANCE.toId(_tmp_10);
            final DeliveryStatus _tmpDeliveryStatus;
            final int _tmp_11;
            _tmp_11 = (int) (_stmt.getLong(_columnIndexOfDeliveryStatus));
            _tmpDeliveryStatus = MessageTypeConverter.INSTANCE.toDeliveryStatus(_tmp_11);
            final Type _tmpType;
            final int _tmp_12;
            _tmp_12 = (int) (_stmt.getLong(_columnIndexOfType));
            _tmpType = MessageTypeConverter.INSTANCE.toType(_tmp_12);
            final Payload _tmpPayload;
            final String _tmp_13;
            if (_stmt.isNull(_columnIndexOfPayload)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _stmt.getText(_columnIndexOfPayload);
            }
            _tmpPayload = MessageTypeConverter.INSTANCE.toPayload(_tmp_13);
            final ChannelId _tmpChannelId;
            final String _tmp_14;
            if (_stmt.isNull(_columnIndexOfChannelId)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _stmt.getText(_columnIndexOfChannelId);
            }
            _tmpChannelId = ChannelIdTypeConverter.INSTANCE.fromId(_tmp_14);
            final long _tmpTimestamp_1;
            _tmpTimestamp_1 = _stmt.getLong(_columnIndexOfTimestamp_1);
            _tmpMessage = new LastMessage(_tmpId_2,_tmpDeliveryStatus,_tmpType,_tmpPayload,_tmpChannelId,_tmpTimestamp_1);
          }
          final AssignedManagerBo _tmpAssignedManager;
          // The manager is null when no agent column holds a value.
          if (_stmt.isNull(_columnIndexOfAgentId) && _stmt.isNull(_columnIndexOfAgentName) && _stmt.isNull(_columnIndexOfAgentAvatar)) {
            _tmpAssignedManager = null;
          } else {
            final String _tmpId_3;
            if (_stmt.isNull(_columnIndexOfAgentId)) {
              _tmpId_3 = null;
            } else {
              _tmpId_3 = _stmt.getText(_columnIndexOfAgentId);
            }
            final String _tmpName_1;
            if (_stmt.isNull(_columnIndexOfAgentName)) {
              _tmpName_1 = null;
            } else {
              _tmpName_1 = _stmt.getText(_columnIndexOfAgentName);
            }
            final String _tmpAvatarUrl_1;
            if (_stmt.isNull(_columnIndexOfAgentAvatar)) {
              _tmpAvatarUrl_1 = null;
            } else {
              _tmpAvatarUrl_1 = _stmt.getText(_columnIndexOfAgentAvatar);
            }
            _tmpAssignedManager = new AssignedManagerBo(_tmpId_3,_tmpName_1,_tmpAvatarUrl_1);
          }
          // Builds the single Conversation that this emission carries.
          _tmp_2 = new Conversation(_tmpId,_tmpUser,_tmpMessage,_tmpStatus,_tmpRead,_tmpLastReadByUserMessageId,_tmpAssignedManager,_tmpAutomationPausedUntilMs,_tmpChannels,_tmpTimestamp,_tmpLastSyncedAt,_tmpSortId);
          _result = _tmp_2;
        } else {
          // With no matching row the flow emits null, so collectors must handle a missing
          // conversation.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Looks up one conversation synchronously and returns null when it is absent. performBlocking is
  // called with read-only true and in-transaction false, so no write lock is taken and the call
  // blocks the current thread until the query finishes.
  @Override
  @Nullable
  public Conversation findById(@NonNull final Page.Id pageId, @NonNull final User.Id userId) {
    final String _sql = "SELECT * from conversations WHERE page_id = ? AND user_id = ?";
    // Runs on the calling thread through DBUtil rather than a Flow, so the result reflects the
    // table at the moment of the call and is not updated later.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final String _tmp = PageTypeConverter.INSTANCE.fromId(pageId);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _argIndex = 2;
        final String _tmp_1 = UserTypeConverter.INSTANCE.fromId(userId);
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp_1);
        }
        // The column lookup is the same as observeConversation, because both select * from
        // `conversations` alone.
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfRead = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "read");
        final int _columnIndexOfLastReadByUserMessageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_read_by_user_message_id");
        final int _columnIndexOfAutomationPausedUntilMs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "automation_paused_until_ms");
        final int _columnIndexOfChannels = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channels");
        final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp_ms");
        final int _columnIndexOfLastSyncedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_synced_ms");
        final int _columnIndexOfSortId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sort_id");
        final int _columnIndexOfPageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "page_id");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_name");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_title");
        final int _columnIndexOfAvatarUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_avatar_url");
        final int _columnIndexOfStatus_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_status");
        final int _columnIndexOfPhoneCountryCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_phoneCountryCode");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "msg_id");
        final int _columnIndexOfDeliveryStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "msg_delivery_status");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "msg_type");
        final int _columnIndexOfPayload = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "msg_payload");
        final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "msg_lc_channel");
        final int _columnIndexOfTimestamp_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "msg_timestamp_ms");
        final int _columnIndexOfAgentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "assigned_agent_id");
        final int _columnIndexOfAgentName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "assigned_agent_name");
        final int _columnIndexOfAgentAvatar = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "assigned_agent_avatar");
        final Conversation _result;
        // Only the first matching row is decoded. No step means the method returns null.
        if (_stmt.step()) {
          final Conversation _tmp_2;
          final Status _tmpStatus;
          final Integer _tmp_3;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = (int) (_stmt.getLong(_columnIndexOfStatus));
          }
          // Status, read flag and last-read id are decoded as in the observe paths.
          _tmpStatus = ConversationTypeConverter.INSTANCE.toStatus(_tmp_3);
          final boolean _tmpRead;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfRead));
          _tmpRead = _tmp_4 != 0;
          final Message.Id _tmpLastReadByUserMessageId;
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfLastReadByUserMessageId)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfLastReadByUserMessageId);
          }
          _tmpLastReadByUserMessageId = MessageTypeConverter.INSTANCE.toId(_tmp_5);
          final long _tmpAutomationPausedUntilMs;
          _tmpAutomationPausedUntilMs = _stmt.getLong(_columnIndexOfAutomationPausedUntilMs);
          final List<Channel> _tmpChannels;
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfChannels)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfChannels);
          }
          _tmpChannels = ConversationTypeConverter.INSTANCE.toLcChannels(_tmp_6);
          final long _tmpTimestamp;
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp);
          final long _tmpLastSyncedAt;
          _tmpLastSyncedAt = _stmt.getLong(_columnIndexOfLastSyncedAt);
          final long _tmpSortId;
          _tmpSortId = _stmt.getLong(_columnIndexOfSortId);
          final Conversation.Id _tmpId;
          final User.Id _tmpId_1;
          final Page.Id _tmpPageId;
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfPageId)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfPageId);
          }
          _tmpPageId = PageTypeConverter.INSTANCE.toId(_tmp_7);
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfUserId);
          }
          _tmpId_1 = UserTypeConverter.INSTANCE.toId(_tmp_8);
          _tmpId = new Conversation.Id(_tmpPageId, _tmpId_1);
          final SimpleUser _tmpUser;
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpAvatarUrl;
          if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null;
          } else {
            _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl);
          }
          final User.Status _tmpStatus_1;
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfStatus_1)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfStatus_1);
          }
          _tmpStatus_1 = UserTypeConverter.INSTANCE.toStatus(_tmp_9);
          final String _tmpPhoneCountryCode;
          if (_stmt.isNull(_columnIndexOfPhoneCountryCode)) {
            _tmpPhoneCountryCode = null;
          } else {
            _tmpPhoneCountryCode = _stmt.getText(_columnIndexOfPhoneCountryCode);
          }
          _tmpUser = new SimpleUser(_tmpName,_tmpTitle,_tmpAvatarUrl,_tmpStatus_1,_tmpPhoneCountryCode);
          final LastMessage _tmpMessage;
          // No last message is produced when all six `msg_` columns are NULL.
          if (_stmt.isNull(_columnIndexOfId) && _stmt.isNull(_columnIndexOfDeliveryStatus) && _stmt.isNull(_columnIndexOfType) && _stmt.isNull(_columnIndexOfPayload) && _stmt.isNull(_columnIndexOfChannelId) && _stmt.isNull(_columnIndexOfTimestamp_1)) {
            _tmpMessage = null;
          } else {
            final Message.Id _tmpId_2;
            final String _tmp_10;
            if (_stmt.isNull(_columnIndexOfId)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _stmt.getText(_columnIndexOfId);
            }
            _tmpId_2 = MessageTypeConverter.INSTANCE.toId(_tmp_10);
            final DeliveryStatus _tmpDeliveryStatus;
            final int _tmp_11;
            _tmp_11 = (int) (_stmt.getLong(_columnIndexOfDeliveryStatus));
            _tmpDeliveryStatus = MessageTypeConverter.INSTANCE.toDeliveryStatus(_tmp_11);
            final Type _tmpType;
            final int _tmp_12;
            _tmp_12 = (int) (_stmt.getLong(_columnIndexOfType));
            _tmpType = MessageTypeConverter.INSTANCE.toType(_tmp_12);
            final Payload _tmpPayload;
            final String _tmp_13;
            if (_stmt.isNull(_columnIndexOfPayload)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _stmt.getText(_columnIndexOfPayload);
            }
            _tmpPayload = MessageTypeConverter.INSTANCE.toPayload(_tmp_13);
            final ChannelId _tmpChannelId;
            final String _tmp_14;
            if (_stmt.isNull(_columnIndexOfChannelId)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _stmt.getText(_columnIndexOfChannelId);
            }
            _tmpChannelId = ChannelIdTypeConverter.INSTANCE.fromId(_tmp_14);
            final long _tmpTimestamp_1;
            _tmpTimestamp_1 = _stmt.getLong(_columnIndexOfTimestamp_1);
            _tmpMessage = new LastMessage(_tmpId_2,_tmpDeliveryStatus,_tmpType,_tmpPayload,_tmpChannelId,_tmpTimestamp_1);
          }
          final AssignedManagerBo _tmpAssignedManager;
          // The manager is null only when all three `assigned_agent_` columns are NULL.
          if (_stmt.isNull(_columnIndexOfAgentId) && _stmt.isNull(_columnIndexOfAgentName) && _stmt.isNull(_columnIndexOfAgentAvatar)) {
            _tmpAssignedManager = null;
          } else {
            final String _tmpId_3;
            if (_stmt.isNull(_columnIndexOfAgentId)) {
              _tmpId_3 = null;
            } else {
              _tmpId_3 = _stmt.getText(_columnIndexOfAgentId);
            }
            final String _tmpName_1;
            if (_stmt.isNull(_columnIndexOfAgentName)) {
              _tmpName_1 = null;
            } else {
              _tmpName_1 = _stmt.getText(_columnIndexOfAgentName);
            }
            final String _tmpAvatarUrl_1;
            if (_stmt.isNull(_columnIndexOfAgentAvatar)) {
              _tmpAvatarUrl_1 = null;
            } else {
              _tmpAvatarUrl_1 = _stmt.getText(_columnIndexOfAgentAvatar);
            }
            _tmpAssignedManager = new AssignedManagerBo(_tmpId_3,_tmpName_1,_tmpAvatarUrl_1);
          }
          // Assembles the found Conversation with the same argument order as every other read
          // path.
          _tmp_2 = new Conversation(_tmpId,_tmpUser,_tmpMessage,_tmpStatus,_tmpRead,_tmpLastReadByUserMessageId,_tmpAssignedManager,_tmpAutomationPausedUntilMs,_tmpChannels,_tmpTimestamp,_tmpLastSyncedAt,_tmpSortId);
          _result = _tmp_2;
        } else {
          // The null result is returned directly to the caller, matching the method's @Nullable
          // contract.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns every conversation of one page synchronously, without labels. There is no ORDER BY, so
  // the order is whatever SQLite produces, and a page with no conversations gives an empty list.
  @Override
  @NonNull
  public List<Conversation> findByPageId(@NonNull final Page.Id pageId) {
    final String _sql = "SELECT * from conversations WHERE page_id = ?";
    // A read-only blocking call outside a transaction, like findById, but collecting every row.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final String _tmp = PageTypeConverter.INSTANCE.fromId(pageId);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        // Positions are resolved once before the loop and reused for every row.
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfRead = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "read");
        final int _columnIndexOfLastReadByUserMessageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_read_by_user_message_id");
        final int _columnIndexOfAutomationPausedUntilMs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "automation_paused_until_ms");
        final int _columnIndexOfChannels = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channels");
        final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp_ms");
        final int _columnIndexOfLastSyncedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_synced_ms");
        final int _columnIndexOfSortId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sort_id");
        final int _columnIndexOfPageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "page_id");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_name");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_title");
        final int _columnIndexOfAvatarUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_avatar_url");
        final int _columnIndexOfStatus_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_status");
        final int _columnIndexOfPhoneCountryCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_phoneCountryCode");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "msg_id");
        final int _columnIndexOfDeliveryStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "msg_delivery_status");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "msg_type");
        final int _columnIndexOfPayload = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "msg_payload");
        final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "msg_lc_channel");
        final int _columnIndexOfTimestamp_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "msg_timestamp_ms");
        final int _columnIndexOfAgentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "assigned_agent_id");
        final int _columnIndexOfAgentName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "assigned_agent_name");
        final int _columnIndexOfAgentAvatar = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "assigned_agent_avatar");
        final List<Conversation> _result = new ArrayList<Conversation>();
        // Loops until step() reports no further row, decoding each row independently.
        while (_stmt.step()) {
          final Conversation _item;
          final Status _tmpStatus;
          final Integer _tmp_2;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = (int) (_stmt.getLong(_columnIndexOfStatus));
          }
          // Decoding matches the other read paths column for column.
          _tmpStatus = ConversationTypeConverter.INSTANCE.toStatus(_tmp_2);
          final boolean _tmpRead;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfRead));
          _tmpRead = _tmp_3 != 0;
          final Message.Id _tmpLastReadByUserMessageId;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfLastReadByUserMessageId)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfLastReadByUserMessageId);
          }
          _tmpLastReadByUserMessageId = MessageTypeConverter.INSTANCE.toId(_tmp_4);
          final long _tmpAutomationPausedUntilMs;
          _tmpAutomationPausedUntilMs = _stmt.getLong(_columnIndexOfAutomationPausedUntilMs);
          final List<Channel> _tmpChannels;
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfChannels)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfChannels);
          }
          _tmpChannels = ConversationTypeConverter.INSTANCE.toLcChannels(_tmp_5);
          final long _tmpTimestamp;
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp);
          final long _tmpLastSyncedAt;
          _tmpLastSyncedAt = _stmt.getLong(_columnIndexOfLastSyncedAt);
          final long _tmpSortId;
          _tmpSortId = _stmt.getLong(_columnIndexOfSortId);
          final Conversation.Id _tmpId;
          final User.Id _tmpId_1;
          final Page.Id _tmpPageId;
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfPageId)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfPageId);
          }
          _tmpPageId = PageTypeConverter.INSTANCE.toId(_tmp_6);
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfUserId);
          }
          _tmpId_1 = UserTypeConverter.INSTANCE.toId(_tmp_7);
          _tmpId = new Conversation.Id(_tmpPageId, _tmpId_1);
          final SimpleUser _tmpUser;
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpAvatarUrl;
          if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null;
          } else {
            _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl);
          }
          final User.Status _tmpStatus_1;
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfStatus_1)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfStatus_1);
          }
          _tmpStatus_1 = UserTypeConverter.INSTANCE.toStatus(_tmp_8);
          final String _tmpPhoneCountryCode;
          if (_stmt.isNull(_columnIndexOfPhoneCountryCode)) {
            _tmpPhoneCountryCode = null;
          } else {
            _tmpPhoneCountryCode = _stmt.getText(_columnIndexOfPhoneCountryCode);
          }
          _tmpUser = new SimpleUser(_tmpName,_tmpTitle,_tmpAvatarUrl,_tmpStatus_1,_tmpPhoneCountryCode);
          final LastMessage _tmpMessage;
          // The six-NULL rule for a missing last message applies here too.
          if (_stmt.isNull(_columnIndexOfId) && _stmt.isNull(_columnIndexOfDeliveryStatus) && _stmt.isNull(_columnIndexOfType) && _stmt.isNull(_columnIndexOfPayload) && _stmt.isNull(_columnIndexOfChannelId) && _stmt.isNull(_columnIndexOfTimestamp_1)) {
            _tmpMessage = null;
          } else {
            final Message.Id _tmpId_2;
            final String _tmp_9;
            if (_stmt.isNull(_columnIndexOfId)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _stmt.getText(_columnIndexOfId);
            }
            _tmpId_2 = MessageTypeConverter.INSTANCE.toId(_tmp_9);
            final DeliveryStatus _tmpDeliveryStatus;
            final int _tmp_10;
            _tmp_10 = (int) (_stmt.getLong(_columnIndexOfDeliveryStatus));
            _tmpDeliveryStatus = MessageTypeConverter.INSTANCE.toDeliveryStatus(_tmp_10);
            final Type _tmpType;
            final int _tmp_11;
            _tmp_11 = (int) (_stmt.getLong(_columnIndexOfType));
            _tmpType = MessageTypeConverter.INSTANCE.toType(_tmp_11);
            final Payload _tmpPayload;
            final String _tmp_12;
            if (_stmt.isNull(_columnIndexOfPayload)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _stmt.getText(_columnIndexOfPayload);
            }
            _tmpPayload = MessageTypeConverter.INSTANCE.toPayload(_tmp_12);
            final ChannelId _tmpChannelId;
            final String _tmp_13;
            if (_stmt.isNull(_columnIndexOfChannelId)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _stmt.getText(_columnIndexOfChannelId);
            }
            _tmpChannelId = ChannelIdTypeConverter.INSTANCE.fromId(_tmp_13);
            final long _tmpTimestamp_1;
            _tmpTimestamp_1 = _stmt.getLong(_columnIndexOfTimestamp_1);
            _tmpMessage = new LastMessage(_tmpId_2,_tmpDeliveryStatus,_tmpType,_tmpPayload,_tmpChannelId,_tmpTimestamp_1);
          }
          final AssignedManagerBo _tmpAssignedManager;
          // The three-NULL rule for a missing manager applies here too.
          if (_stmt.isNull(_columnIndexOfAgentId) && _stmt.isNull(_columnIndexOfAgentName) && _stmt.isNull(_columnIndexOfAgentAvatar)) {
            _tmpAssignedManager = null;
          } else {
            final String _tmpId_3;
            if (_stmt.isNull(_columnIndexOfAgentId)) {
              _tmpId_3 = null;
            } else {
              _tmpId_3 = _stmt.getText(_columnIndexOfAgentId);
            }
            final String _tmpName_1;
            if (_stmt.isNull(_columnIndexOfAgentName)) {
              _tmpName_1 = null;
            } else {
              _tmpName_1 = _stmt.getText(_columnIndexOfAgentName);
            }
            final String _tmpAvatarUrl_1;
            if (_stmt.isNull(_columnIndexOfAgentAvatar)) {
              _tmpAvatarUrl_1 = null;
            } else {
              _tmpAvatarUrl_1 = _stmt.getText(_columnIndexOfAgentAvatar);
            }
            _tmpAssignedManager = new AssignedManagerBo(_tmpId_3,_tmpName_1,_tmpAvatarUrl_1);
          }
          _item = new Conversation(_tmpId,_tmpUser,_tmpMessage,_tmpStatus,_tmpRead,_tmpLastReadByUserMessageId,_tmpAssignedManager,_tmpAutomationPausedUntilMs,_tmpChannels,_tmpTimestamp,_tmpLastSyncedAt,_tmpSortId);
          // Rows are appended in result order; the list is never null.
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Changes only the status of one conversation and leaves its other 23 columns as they are. If no
  // row matches the page and user, the statement updates nothing and no error is raised.
  @Override
  public void updateStatus(@NonNull final Page.Id pageId, @NonNull final User.Id userId,
      @NonNull final Status status) {
    // The placeholders appear in the order status, page_id, user_id, which is why status is bound
    // first below.
    final String _sql = "\n        UPDATE conversations\n            SET status = ?\n        WHERE page_id = ?\n            AND user_id = ?\n        ";
    // Runs as a blocking write transaction. The change to `conversations` makes the flows that
    // watch that table run their queries again.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Status goes through the converter the observe filters use, so a conversation updated
        // here matches `c.status = ?` for the same Status.
        final Integer _tmp = ConversationTypeConverter.INSTANCE.fromStatus(status);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp);
        }
        _argIndex = 2;
        final String _tmp_1 = PageTypeConverter.INSTANCE.fromId(pageId);
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp_1);
        }
        _argIndex = 3;
        final String _tmp_2 = UserTypeConverter.INSTANCE.fromId(userId);
        if (_tmp_2 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp_2);
        }
        // Executes the UPDATE. The number of changed rows is not read, so updating a missing
        // conversation is silent.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  // Sets the read flag of one conversation to 1 or 0. Passing false marks it unread again, so it
  // is counted by observeUnreadCountByStatus once more.
  @Override
  public void markAsRead(@NonNull final Page.Id pageId, @NonNull final User.Id userId,
      final boolean read) {
    final String _sql = "UPDATE conversations SET read = ? WHERE page_id = ? AND user_id = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The boolean is stored as 1 or 0, the same encoding the upsert uses for this column.
        final int _tmp = read ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        final String _tmp_1 = PageTypeConverter.INSTANCE.fromId(pageId);
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp_1);
        }
        _argIndex = 3;
        final String _tmp_2 = UserTypeConverter.INSTANCE.fromId(userId);
        if (_tmp_2 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp_2);
        }
        // Runs the update; a non-matching key changes nothing.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  // Overwrites automation_paused_until_ms for one conversation with the given value, bound as a
  // plain long, for example 1500 stays 1500.
  @Override
  public void updateAutomationPausedInterval(@NonNull final Page.Id pageId,
      @NonNull final User.Id userId, final long automationPausedUntilMs) {
    final String _sql = "\n        UPDATE conversations\n            SET automation_paused_until_ms = ?\n        WHERE page_id = ?\n            AND user_id = ?\n        ";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Placeholder 1 is the new value, and placeholders 2 and 3 are the WHERE key.
        _stmt.bindLong(_argIndex, automationPausedUntilMs);
        _argIndex = 2;
        final String _tmp = PageTypeConverter.INSTANCE.fromId(pageId);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _argIndex = 3;
        final String _tmp_1 = UserTypeConverter.INSTANCE.fromId(userId);
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp_1);
        }
        // Runs the update without checking how many rows it changed.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  // Replaces the three assigned-agent columns of one conversation. Null arguments clear their
  // columns, and all three null makes later reads return a null AssignedManagerBo. A null
  // managerId also makes the conversation pass the "" unassigned filter of
  // observeConversationsWithLabelsFlat.
  @Override
  public void updateAssignment(@NonNull final Page.Id pageId, @NonNull final User.Id userId,
      @Nullable final String managerId, @Nullable final String managerName,
      @Nullable final String managerAvatarUrl) {
    final String _sql = "\n        UPDATE conversations\n            SET assigned_agent_id = ?,\n                assigned_agent_name = ?,\n                assigned_agent_avatar = ?\n        WHERE page_id = ?\n            AND user_id = ?\n        ";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Each manager field is bound on its own, so a caller may set an id while leaving the name
        // or avatar NULL.
        if (managerId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, managerId);
        }
        _argIndex = 2;
        if (managerName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, managerName);
        }
        _argIndex = 3;
        if (managerAvatarUrl == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, managerAvatarUrl);
        }
        _argIndex = 4;
        // The key comes last, at placeholders 4 and 5, after the three SET values.
        final String _tmp = PageTypeConverter.INSTANCE.fromId(pageId);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _argIndex = 5;
        final String _tmp_1 = UserTypeConverter.INSTANCE.fromId(userId);
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp_1);
        }
        // Executes the update; other columns of the row keep their values.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  // Deletes every conversation row of a page, whatever its user, status or list membership. This
  // statement touches no other table.
  @Override
  public void deleteWithPageId(@NonNull final Page.Id pageId) {
    final String _sql = "DELETE FROM conversations WHERE page_id = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final String _tmp = PageTypeConverter.INSTANCE.fromId(pageId);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        // A page with no conversations deletes nothing and raises no error.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  // Refreshes delivery status, payload and timestamp of the stored last message, leaving msg_id,
  // msg_type and msg_lc_channel unchanged. The `msg_id IS NOT NULL` guard skips conversations with
  // no stored message id. Without it, a conversation with no message would gain non-NULL `msg_`
  // columns and start reading back as a LastMessage with a null id.
  @Override
  public void updateLastMessage(@NonNull final Page.Id pageId, @NonNull final User.Id userId,
      @NonNull final DeliveryStatus deliveryStatus, @NonNull final Payload payload,
      final long timestamp) {
    final String _sql = "\n        UPDATE conversations\n            SET msg_delivery_status = ?,\n                msg_payload = ?,\n                msg_timestamp_ms = ?\n        WHERE page_id = ?\n            AND user_id = ?\n            AND msg_id IS NOT NULL\n        ";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Delivery status converts to a primitive int, so placeholder 1 is never NULL.
        final int _tmp = MessageTypeConverter.INSTANCE.fromDeliveryStatus(deliveryStatus);
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        // The payload is serialised by the same converter the upsert uses, and a null result binds
        // NULL.
        final String _tmp_1 = MessageTypeConverter.INSTANCE.fromPayload(payload);
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp_1);
        }
        _argIndex = 3;
        // The timestamp replaces msg_timestamp_ms as given.
        _stmt.bindLong(_argIndex, timestamp);
        _argIndex = 4;
        final String _tmp_2 = PageTypeConverter.INSTANCE.fromId(pageId);
        if (_tmp_2 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp_2);
        }
        _argIndex = 5;
        final String _tmp_3 = UserTypeConverter.INSTANCE.fromId(userId);
        if (_tmp_3 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp_3);
        }
        // If the guard or key excludes the row, nothing changes and no error is raised.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  // Updates only the user_status column of one conversation, using the text form produced by
  // UserTypeConverter.fromStatus, the same converter the upsert applies to column 14.
  @Override
  public void updateUserStatus(@NonNull final Page.Id pageId, @NonNull final User.Id userId,
      @NonNull final User.Status status) {
    final String _sql = "UPDATE conversations SET user_status = ? WHERE page_id = ? AND user_id = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final String _tmp = UserTypeConverter.INSTANCE.fromStatus(status);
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
        _argIndex = 3;
        final String _tmp_2 = UserTypeConverter.INSTANCE.fromId(userId);
        if (_tmp_2 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp_2);
        }
        // Executes the update; the row count is not checked.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  // Sets the delivery status of the stored last message only when that message's type equals the
  // given type and its id is not NULL. For example, if the stored last message has a different
  // type, the row is left untouched.
  @Override
  public void setLastInMessageRead(@NonNull final Page.Id pageId, @NonNull final User.Id userId,
      @NonNull final Type type, @NonNull final DeliveryStatus deliveryStatus) {
    // The msg_type comparison is on the integer produced by fromType, the same encoding the upsert
    // writes to column 18.
    final String _sql = "\n        UPDATE conversations\n            SET msg_delivery_status = ?\n        WHERE page_id = ?\n            AND user_id = ?\n            AND msg_type = ?\n            AND msg_id IS NOT NULL\n        ";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final int _tmp = MessageTypeConverter.INSTANCE.fromDeliveryStatus(deliveryStatus);
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        final String _tmp_1 = PageTypeConverter.INSTANCE.fromId(pageId);
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp_1);
        }
        _argIndex = 3;
        final String _tmp_2 = UserTypeConverter.INSTANCE.fromId(userId);
        if (_tmp_2 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp_2);
        }
        _argIndex = 4;
        // Type binds to placeholder 4 because it is the last condition in the WHERE clause.
        final int _tmp_3 = MessageTypeConverter.INSTANCE.fromType(type);
        _stmt.bindLong(_argIndex, _tmp_3);
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  // Like setLastInMessageRead, but it also requires the stored message id, cast to an integer, to
  // be at most lastReadyByUser. For example, msg_id "120" with lastReadyByUser 125 is updated,
  // while with 119 it is not.
  @Override
  public void setLastOutMessageReadStatus(@NonNull final Page.Id pageId,
      @NonNull final User.Id userId, final long lastReadyByUser, @NonNull final Type type,
      @NonNull final DeliveryStatus deliveryStatus) {
    // SQLite's CAST takes the leading digits of the text, and text with no leading digits casts to
    // 0. Such an id therefore passes the `<=` test for any non-negative bound.
    final String _sql = "\n        UPDATE conversations\n            SET msg_delivery_status = ?\n        WHERE page_id = ?\n            AND user_id = ?\n            AND msg_type = ?\n            AND msg_id IS NOT NULL\n            AND CAST(msg_id AS INTEGER) <= ?\n        ";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final int _tmp = MessageTypeConverter.INSTANCE.fromDeliveryStatus(deliveryStatus);
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        final String _tmp_1 = PageTypeConverter.INSTANCE.fromId(pageId);
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp_1);
        }
        _argIndex = 3;
        final String _tmp_2 = UserTypeConverter.INSTANCE.fromId(userId);
        if (_tmp_2 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp_2);
        }
        _argIndex = 4;
        final int _tmp_3 = MessageTypeConverter.INSTANCE.fromType(type);
        _stmt.bindLong(_argIndex, _tmp_3);
        _argIndex = 5;
        // The bound is bound as an integer at placeholder 5, so the comparison with the cast id is
        // numeric, not textual.
        _stmt.bindLong(_argIndex, lastReadyByUser);
        // Runs the update; rows that fail any condition stay unchanged.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  // Returns an empty list because the converters above are reached through their INSTANCE
  // singletons. No converter instance has to be supplied when the database is built.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps the stored intent text to AiIntent by an exact, case-sensitive match on the constant
  // names. For example, "HotLeads" maps to HotLeads, while "hotleads" falls to the default branch.
  private AiIntent aiIntentStringToEnum(@NonNull final String value) {
    switch(value) {
      case "Partnerships": return AiIntent.Partnerships;
      case "HotLeads": return AiIntent.HotLeads;
      // Any other text throws IllegalArgumentException carrying the value. The label queries call
      // this method inside their statement lambdas, so the exception ends that query run after the
      // finally block closes the statement.
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
    }
  }
}
