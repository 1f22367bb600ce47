/*
 * Writes and reads rows of the Room table recents. saveRecent stores one RecentDto with an
 * insert-or-replace statement, turning the page id, content and channel into text through three
 * converters. observeRecents returns a Flow that reruns its query whenever Room reports a change
 * to recents, mapping each row back through the same converters. The RecentsTypeConverter instance
 * is fetched lazily from the database and cached in a field that both paths share.
 */
package com.evrilin.ui.livechat.conversation.base.data;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.evrilin.data.db.converter.ChannelIdTypeConverter;
import com.evrilin.data.db.converter.PageTypeConverter;
import com.evrilin.data.db.converter.RecentsTypeConverter;
import com.evrilin.domain.entity.ChannelId;
import com.evrilin.domain.entity.Page;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

public final class RecentsDao_Impl implements RecentsDao {
  private final RoomDatabase __db;

  /**
   * The bind positions 1 to 5 must match the column order in createQuery (id, page_id, timestamp,
   * content, channel), or values land in the wrong columns.
   */
  private final EntityInsertAdapter<RecentDto> __insertAdapterOfRecentDto;

  private RecentsTypeConverter __recentsTypeConverter;

  public RecentsDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfRecentDto = new EntityInsertAdapter<RecentDto>() {
      @Override
      protected void bind(final SQLiteStatement statement,
          final RecentDto entity) {
        // Every nullable text value binds SQL NULL instead of text, and the other text columns
        // below use the same pattern.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
        final String _tmp = PageTypeConverter.fromId(entity.getPageId());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp);
        }
        statement.bindLong(3, entity.getTimestamp());
        // Content needs the converter instance held by the database, so it goes through
        // __recentsTypeConverter() instead of a static call like the page and channel converters.
        final String _tmp_1 = __recentsTypeConverter().fromJson(entity.getContent());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmp_1);
        }
        final String _tmp_2 = ChannelIdTypeConverter.toId(entity.getChannelId());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp_2);
        }
      }

      @Override
      protected String createQuery() {
        // When the row breaks a uniqueness constraint, SQLite deletes the conflicting row before
        // inserting this one, so saving with an existing key replaces the row instead of failing.
        return "INSERT OR REPLACE INTO `recents` (`id`,`page_id`,`timestamp`,`content`,`channel`) VALUES (?,?,?,?,?)";
      }
    };
  }

  @Override
  public void saveRecent(final RecentDto recent) {
    // Blocks the calling thread until the write finishes. The flags ask for a non-read-only
    // connection inside a transaction.
    DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      __insertAdapterOfRecentDto.insert(_connection, recent);
      return null;
    });
  }

  @Override
  public Flow<List<RecentDto>> observeRecents(final Page.Id pageId,
      final ChannelId channelId) {
    // Newest first: rows with timestamps 100, 300 and 200 come out as 300, 200, 100.
    final String _sql = "SELECT * FROM recents WHERE page_id = ? AND channel = ? ORDER BY timestamp DESC";
    // Watching the recents table means any saveRecent, including one for a different page or
    // channel, makes this query run again and emit a fresh list.
    return FlowUtil.createFlow(__db, false, new String[] {"recents"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final String _tmp = PageTypeConverter.fromId(pageId);
        // A null page id binds NULL, and since "= NULL" never matches in SQL, the query then
        // yields an empty list. The same holds for a null channel below.
        if (_tmp == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, _tmp);
        }
        final String _tmp_1 = ChannelIdTypeConverter.toId(channelId);
        if (_tmp_1 == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindText(2, _tmp_1);
        }
        // Column positions are looked up by name once, before the loop. A missing column throws
        // here instead of returning partial rows.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfPageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "page_id");
        final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp");
        final int _columnIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content");
        final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channel");
        final List<RecentDto> _result = new ArrayList<RecentDto>();
        // Each result row becomes one RecentDto. With no matching rows the loop is skipped and an
        // empty list is returned.
        while (_stmt.step()) {
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final Page.Id _tmpPageId;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfPageId)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfPageId);
          }
          _tmpPageId = PageTypeConverter.toId(_tmp_2);
          final long _tmpTimestamp;
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp);
          final RecentDto.Content _tmpContent;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfContent)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfContent);
          }
          // Stored text is turned back into RecentDto.Content by the same cached converter
          // instance that wrote it.
          _tmpContent = __recentsTypeConverter().toJson(_tmp_3);
          final ChannelId _tmpChannelId;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfChannelId)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfChannelId);
          }
          _tmpChannelId = ChannelIdTypeConverter.fromId(_tmp_4);
          _result.add(new RecentDto(_tmpId,_tmpPageId,_tmpTimestamp,_tmpContent,_tmpChannelId));
        }
        return _result;
      } finally {
        // The finally block closes the statement even when binding or a converter throws.
        _stmt.close();
      }
    });
  }

  /**
   * Synchronized lazy lookup, so inserts and queries running on different threads fetch the
   * converter once and share one instance.
   */
  private synchronized RecentsTypeConverter __recentsTypeConverter() {
    if (__recentsTypeConverter == null) {
      __recentsTypeConverter = __db.getTypeConverter(RecentsTypeConverter.class);
    }
    return __recentsTypeConverter;
  }

  /**
   * Lists the one converter this DAO needs as an instance from the database. The page and channel
   * converters are used through static methods.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.asList(RecentsTypeConverter.class);
  }
}
