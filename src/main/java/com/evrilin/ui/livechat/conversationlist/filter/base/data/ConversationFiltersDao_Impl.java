/*
 * Stores and reads filter records keyed by page id in the conversation_filters table through Room;
 * each record holds a manager id, an open thread count and a status. Writes go through upsert or
 * the narrower updateOpenThreadCount. Reads go through the blocking getByPageId and getManagerId
 * or the reactive observeByPageId. The private converter pair at the end turns the status enum
 * into text for upsert and back into the enum for every read.
 */
package com.evrilin.ui.livechat.conversationlist.filter.base.data;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation", "KotlinInternal", "KotlinInternalInJava", "RedundantVisibilityModifier"})
public final class ConversationFiltersDao_Impl implements ConversationFiltersDao {
  private final RoomDatabase __db;

  // Combines the insert and update statements below. upsert tries the insert first, and when it
  // fails on a unique constraint it runs the update for the same entity.
  private final EntityUpsertAdapter<ConversationFilterDbo> __upsertAdapterOfConversationFilterDbo;

  public ConversationFiltersDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__upsertAdapterOfConversationFilterDbo = new EntityUpsertAdapter<ConversationFilterDbo>(new EntityInsertAdapter<ConversationFilterDbo>() {
      @Override
      protected String createQuery() {
        // Column order here fixes the bind indices 1 to 4 used in bind below.
        return "INSERT INTO `conversation_filters` (`page_id`,`manager_id`,`open_thread_count`,`status`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(final SQLiteStatement statement,
          final ConversationFilterDbo entity) {
        // Nullable text columns are bound as SQL NULL explicitly, because bindText takes a
        // non-null string.
        if (entity.getPageId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getPageId());
        }
        if (entity.getManagerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getManagerId());
        }
        statement.bindLong(3, entity.getOpenThreadCount());
        // Status is stored as the enum constant's name, so OPEN is written as the text OPEN. A
        // null status makes the converter's switch throw a NullPointerException.
        final String _tmp = __ConversationFilterDbo_Status_enumToString(entity.getStatus());
        statement.bindText(4, _tmp);
      }
    }, new EntityDeleteOrUpdateAdapter<ConversationFilterDbo>() {
      @Override
      protected String createQuery() {
        // SET and WHERE both take the entity's own page id. An update therefore rewrites the other
        // three columns of that page's row and leaves its key as it was.
        return "UPDATE `conversation_filters` SET `page_id` = ?,`manager_id` = ?,`open_thread_count` = ?,`status` = ? WHERE `page_id` = ?";
      }

      @Override
      protected void bind(final SQLiteStatement statement,
          final ConversationFilterDbo entity) {
        if (entity.getPageId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getPageId());
        }
        if (entity.getManagerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getManagerId());
        }
        statement.bindLong(3, entity.getOpenThreadCount());
        final String _tmp = __ConversationFilterDbo_Status_enumToString(entity.getStatus());
        statement.bindText(4, _tmp);
        // Index 5 feeds the WHERE clause. Binding NULL here matches no row, because page_id = NULL
        // is never true in SQL.
        if (entity.getPageId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getPageId());
        }
      }
    });
  }

  // Runs as a suspending write inside a transaction, so the insert attempt and any fallback update
  // apply together.
  @Override
  public Object upsert(final ConversationFilterDbo filter,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __upsertAdapterOfConversationFilterDbo.upsert(_connection, filter);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public ConversationFilterDbo getByPageId(final String pageId) {
    // Read-only and outside a transaction; blocks the calling thread until the row is read.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final String _sql = "SELECT * FROM conversation_filters WHERE page_id = ? LIMIT 1";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null pageId is bound as NULL, which matches no row, so the method then returns null.
        if (pageId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, pageId);
        }
        // Columns are looked up by name, so their order in SELECT * does not matter; a missing
        // column throws.
        final int _columnIndexOfPageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "page_id");
        final int _columnIndexOfManagerId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "manager_id");
        final int _columnIndexOfOpenThreadCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "open_thread_count");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final ConversationFilterDbo _result;
        // step() is false when no row matched, which yields null rather than an exception.
        if (_stmt.step()) {
          final String _tmpPageId;
          if (_stmt.isNull(_columnIndexOfPageId)) {
            _tmpPageId = null;
          } else {
            _tmpPageId = _stmt.getText(_columnIndexOfPageId);
          }
          final String _tmpManagerId;
          if (_stmt.isNull(_columnIndexOfManagerId)) {
            _tmpManagerId = null;
          } else {
            _tmpManagerId = _stmt.getText(_columnIndexOfManagerId);
          }
          final int _tmpOpenThreadCount;
          // The stored integer is narrowed to int, keeping only its low 32 bits if it falls
          // outside the int range.
          _tmpOpenThreadCount = (int) (_stmt.getLong(_columnIndexOfOpenThreadCount));
          final ConversationFilterDbo.Status _tmpStatus;
          final String _tmp;
          _tmp = _stmt.getText(_columnIndexOfStatus);
          _tmpStatus = __ConversationFilterDbo_Status_stringToEnum(_tmp);
          _result = new ConversationFilterDbo(_tmpPageId,_tmpManagerId,_tmpOpenThreadCount,_tmpStatus);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Flow<ConversationFilterDbo> observeByPageId(final String pageId) {
    // Same mapping as getByPageId but without LIMIT; only the first matching row is read.
    final String _sql = "SELECT * FROM conversation_filters WHERE page_id = ?";
    // The flow re-runs the query whenever conversation_filters is reported changed. Each run emits
    // the mapped row, or null when no row matches.
    return FlowUtil.createFlow(__db, false, new String[] {
        "conversation_filters"
    }, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (pageId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, pageId);
        }
        final int _columnIndexOfPageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "page_id");
        final int _columnIndexOfManagerId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "manager_id");
        final int _columnIndexOfOpenThreadCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "open_thread_count");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final ConversationFilterDbo _result;
        if (_stmt.step()) {
          final String _tmpPageId;
          if (_stmt.isNull(_columnIndexOfPageId)) {
            _tmpPageId = null;
          } else {
            _tmpPageId = _stmt.getText(_columnIndexOfPageId);
          }
          final String _tmpManagerId;
          if (_stmt.isNull(_columnIndexOfManagerId)) {
            _tmpManagerId = null;
          } else {
            _tmpManagerId = _stmt.getText(_columnIndexOfManagerId);
          }
          final int _tmpOpenThreadCount;
          _tmpOpenThreadCount = (int) (_stmt.getLong(_columnIndexOfOpenThreadCount));
          final ConversationFilterDbo.Status _tmpStatus;
          final String _tmp;
          _tmp = _stmt.getText(_columnIndexOfStatus);
          _tmpStatus = __ConversationFilterDbo_Status_stringToEnum(_tmp);
          _result = new ConversationFilterDbo(_tmpPageId,_tmpManagerId,_tmpOpenThreadCount,_tmpStatus);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public String getManagerId(final String pageId) {
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      // Returns null both when no row matches and when the row's manager_id is NULL, so callers
      // cannot tell the two apart.
      final String _sql = "SELECT manager_id FROM conversation_filters WHERE page_id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (pageId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, pageId);
        }
        final String _result;
        if (_stmt.step()) {
          // Column 0 is manager_id, the only column selected.
          if (_stmt.isNull(0)) {
            _result = null;
          } else {
            _result = _stmt.getText(0);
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

  @Override
  public void updateOpenThreadCount(final String pageId, final int count) {
    // Write inside a transaction. If no row has this page id, the update changes nothing and
    // reports no error.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE conversation_filters SET open_thread_count = ? WHERE page_id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Bind indices follow the placeholders: 1 is the new count, 2 is the page id in WHERE.
        _stmt.bindLong(_argIndex, count);
        _argIndex = 2;
        if (pageId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, pageId);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Empty because no type converters are used; the enum is converted by the two private methods
  // below.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private String __ConversationFilterDbo_Status_enumToString(
      final ConversationFilterDbo.Status _value) {
    switch (_value) {
      case ALL: return "ALL";
      case OPEN: return "OPEN";
      case CLOSED: return "CLOSED";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  private ConversationFilterDbo.Status __ConversationFilterDbo_Status_stringToEnum(
      final String _value) {
    // Inverse of the encoder. Any stored text other than ALL, OPEN or CLOSED, including another
    // letter case such as open, throws IllegalArgumentException while the row is read.
    switch (_value) {
      case "ALL": return ConversationFilterDbo.Status.ALL;
      case "OPEN": return ConversationFilterDbo.Status.OPEN;
      case "CLOSED": return ConversationFilterDbo.Status.CLOSED;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
