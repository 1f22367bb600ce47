/*
 * Stores and reads one filter row per page in the conversationFilters table through Room. The
 * constructor builds an insert adapter that insert uses. observeFilter returns a Flow that reruns
 * its query when that table changes, while getManagerId and updateOpenThreadCount each run one
 * blocking statement. Every query matches rows by page_id, and each prepared statement is closed
 * in a finally block, so it is released even when binding or reading throws.
 */
package com.evrilin.data.db.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.evrilin.domain.entity.ConversationFilterDto;

import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings("deprecation")
public final class ConversationFilterDao_Impl implements ConversationFilterDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<ConversationFilterDto> __insertAdapterOfConversationFilterDto;

  public ConversationFilterDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfConversationFilterDto = new EntityInsertAdapter<ConversationFilterDto>() {
      @Override
      protected @NonNull String createQuery() {
        // OR REPLACE deletes any row that clashes on a unique or primary key and writes the new
        // one, so inserting the same page again overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `conversationFilters` (`page_id`,`manager_id`,`open_thread_count`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ConversationFilterDto entity) {
        // Bind indexes 1 to 3 follow the column list in the query; a null page or manager id is
        // written as SQL NULL, and the count is bound as a long.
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
      }
    };
  }

  @Override
  public void insert(@NonNull final ConversationFilterDto filter) {
    // The flags mark this as a write run inside a transaction, and the call blocks the current
    // thread until the row is written.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfConversationFilterDto.insert(_connection, filter);
      return null;
    });
  }

  @Override
  public @NonNull Flow<ConversationFilterDto> observeFilter(@NonNull final String pageId) {
    final String _sql = "SELECT * FROM conversationFilters WHERE page_id = ?";
    // The table name array tells Room which table's changes make the query run again and emit a
    // fresh value.
    return FlowUtil.createFlow(__db, false, new String[] {"conversationFilters"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null pageId binds NULL, and page_id = NULL is never true in SQL, so the flow would
        // emit null.
        if (pageId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, pageId);
        }
        // Columns are found by name because SELECT * returns them in schema order; a missing
        // column throws here instead of reading the wrong one.
        final int _columnIndexOfPageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "page_id");
        final int _columnIndexOfManagerId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "manager_id");
        final int _columnIndexOfOpenThreadCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "open_thread_count");
        final ConversationFilterDto _result;
        // Only the first matching row is read; with no match the emitted value is null.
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
          _result = new ConversationFilterDto(_tmpPageId,_tmpManagerId,_tmpOpenThreadCount);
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
  public @Nullable String getManagerId(@NonNull final String pageId) {
    final String _sql = "SELECT manager_id FROM conversationFilters WHERE page_id = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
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
          // Index 0 is manager_id, the only selected column; null comes back both for a NULL
          // column and for no row, so callers cannot tell these apart.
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
  public void updateOpenThreadCount(@NonNull final String pageId, final int count) {
    final String _sql = "UPDATE conversationFilters SET open_thread_count = ? WHERE page_id = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, count);
        _argIndex = 2;
        if (pageId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, pageId);
        }
        // A single step runs the update; if no row has this page id, nothing changes and no row is
        // added.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Empty because every column maps directly to a String or int, so no type converters are needed.
   */
  public static @NonNull List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
