/*
 * Stores and watches per-page time zone records in the botTimeZone table. insert writes one
 * BotTimeZone with INSERT OR REPLACE inside a blocking write transaction and converts its Page.Id
 * to text with PageTypeConverter. observeBotTimeZone returns a Flow that reruns the SELECT
 * whenever Room reports a change to botTimeZone. It binds the page id through the same converter,
 * so the text matches what insert stored, and it emits the first matching row or null.
 */
package com.evrilin.data.db.dao;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.evrilin.data.db.converter.PageTypeConverter;
import com.evrilin.domain.entity.BotTimeZone;
import com.evrilin.domain.entity.Page;

import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

public final class BotTimeZoneDao_Impl implements BotTimeZoneDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<BotTimeZone> __insertAdapterOfBotTimeZone;

  public BotTimeZoneDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfBotTimeZone = new EntityInsertAdapter<BotTimeZone>() {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `botTimeZone` (`page_id`,`caption`,`offset`,`offset_seconds`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(final SQLiteStatement statement,
          final BotTimeZone entity) {
        // A null text form becomes SQL NULL here, and such a row can never be found later, because
        // page_id = ? is never true for NULL.
        final String _tmp = PageTypeConverter.INSTANCE.fromId(entity.getPageId());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, _tmp);
        }
        if (entity.getCaption() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getCaption());
        }
        if (entity.getOffset() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getOffset());
        }
        // offset_seconds is bound with bindLong and has no null branch, unlike the three text
        // columns.
        statement.bindLong(4, entity.getOffsetSeconds());
      }
    };
  }

  @Override
  public void insert(final BotTimeZone botTimeZone) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfBotTimeZone.insert(_connection, botTimeZone);
      return null;
    });
  }

  @Override
  public Flow<BotTimeZone> observeBotTimeZone(final Page.Id pageId) {
    final String _sql = "SELECT * FROM botTimeZone WHERE page_id = ?";
    // The false flag asks for a read outside a transaction, and the table array tells Room which
    // table's changes re-trigger this query.
    return FlowUtil.createFlow(__db, false, new String[] {"botTimeZone"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final String _tmp = PageTypeConverter.INSTANCE.fromId(pageId);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        // Column positions are looked up by name after SELECT *, so the row mapping does not
        // depend on the table's column order, and a missing column throws.
        final int _columnIndexOfPageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "page_id");
        final int _columnIndexOfCaption = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "caption");
        final int _columnIndexOfOffset = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "offset");
        final int _columnIndexOfOffsetSeconds = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "offset_seconds");
        final BotTimeZone _result;
        // Only the first row is read, and when no row matches, the flow emits null.
        if (_stmt.step()) {
          final Page.Id _tmpPageId;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfPageId)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfPageId);
          }
          // The text read back may be null, and it is passed to the reverse converter as is.
          _tmpPageId = PageTypeConverter.INSTANCE.toId(_tmp_1);
          final String _tmpCaption;
          if (_stmt.isNull(_columnIndexOfCaption)) {
            _tmpCaption = null;
          } else {
            _tmpCaption = _stmt.getText(_columnIndexOfCaption);
          }
          final String _tmpOffset;
          if (_stmt.isNull(_columnIndexOfOffset)) {
            _tmpOffset = null;
          } else {
            _tmpOffset = _stmt.getText(_columnIndexOfOffset);
          }
          final long _tmpOffsetSeconds;
          _tmpOffsetSeconds = _stmt.getLong(_columnIndexOfOffsetSeconds);
          _result = new BotTimeZone(_tmpPageId,_tmpCaption,_tmpOffset,_tmpOffsetSeconds);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally releases the statement on every rerun of the flow, even when reading
        // throws.
        _stmt.close();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
