/*
 * Records and lists recently used search entries per page and type in the searchUsed table. upsert
 * writes one SearchUsed with INSERT OR REPLACE in a blocking write transaction, so a row that
 * conflicts on a unique key is replaced. observe returns a Flow that reruns whenever searchUsed
 * changes. It emits the newest entries for one page id and type, newest first and capped by limit.
 * Both paths convert Page.Id to text with PageTypeConverter, so the stored and queried forms
 * match.
 */
package com.evrilin.data.db.dao;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.evrilin.data.db.converter.PageTypeConverter;
import com.evrilin.domain.entity.Page;
import com.evrilin.domain.entity.SearchUsed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

public final class SearchUsedDao_Impl implements SearchUsedDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<SearchUsed> __insertAdapterOfSearchUsed;

  public SearchUsedDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfSearchUsed = new EntityInsertAdapter<SearchUsed>() {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `searchUsed` (`page_id`,`id`,`type`,`timestamp`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(final SQLiteStatement statement,
          final SearchUsed entity) {
        final String _tmp = PageTypeConverter.INSTANCE.fromId(entity.getPageId());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, _tmp);
        }
        if (entity.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getId());
        }
        if (entity.getType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getType());
        }
        // Column 4, timestamp, takes getTs(). observe sorts on this value, so it decides which
        // entries count as most recent.
        statement.bindLong(4, entity.getTs());
      }
    };
  }

  @Override
  public void upsert(final SearchUsed tag) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfSearchUsed.insert(_connection, tag);
      return null;
    });
  }

  @Override
  public Flow<List<SearchUsed>> observe(final Page.Id pageId, final String type,
      final int limit) {
    // Example: with limit 3 and five matching rows stamped 10, 40, 20, 50 and 30, the flow emits
    // the rows stamped 50, 40 and 30, in that order.
    final String _sql = "SELECT * FROM searchUsed WHERE page_id = ? AND type = ? ORDER BY timestamp DESC LIMIT ?";
    return FlowUtil.createFlow(__db, false, new String[] {"searchUsed"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final String _tmp = PageTypeConverter.INSTANCE.fromId(pageId);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        // Arguments are bound in the order their ? markers appear: page id, then type, then limit.
        _argIndex = 2;
        // A null type binds SQL NULL, and type = NULL matches no row, so the emitted list is
        // empty.
        if (type == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, type);
        }
        _argIndex = 3;
        // SQLite treats a negative LIMIT as no limit, while a limit of 0 yields an empty list.
        _stmt.bindLong(_argIndex, limit);
        final int _columnIndexOfPageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "page_id");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp");
        // The list starts empty, so when nothing matches the flow emits an empty list rather than
        // null.
        final List<SearchUsed> _result = new ArrayList<SearchUsed>();
        while (_stmt.step()) {
          final Page.Id _item_1;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfPageId)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfPageId);
          }
          _item_1 = PageTypeConverter.INSTANCE.toId(_tmp_1);
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final String _tmpType;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType);
          }
          final long _tmpTimestamp;
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp);
          final SearchUsed _item = new SearchUsed(_item_1,_tmpId,_tmpType,_tmpTimestamp);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
