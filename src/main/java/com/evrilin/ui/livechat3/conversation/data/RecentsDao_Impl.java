/*
 * Stores and reads rows of the recents table through Room, turning RecentDto fields to and from
 * strings with page, conversation and recents converters. saveRecent writes one row inside a
 * transaction and replaces any row it clashes with on a key. observeRecents binds its two filters
 * once and returns a Flow that reruns the query whenever Room reports a change to recents, mapping
 * each cursor row back into a RecentDto. Both paths share the recents converter, which is fetched
 * from the database the first time it is needed.
 */
package com.evrilin.ui.livechat3.conversation.data;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evrilin.data.db.converter.ConversationTypeConverter;
import com.evrilin.data.db.converter.PageTypeConverter;
import com.evrilin.data.db.converter.RecentsTypeConverter;
import com.evrilin.domain.entity.ChannelId;
import com.evrilin.domain.entity.Page;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecentsDao_Impl implements RecentsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RecentDto> __insertionAdapterOfRecentDto;

  // Not final: __recentsTypeConverter fills it in on first use from the database's registered
  // converters.
  private RecentsTypeConverter recentsTypeConverter;

  public RecentsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentDto = new EntityInsertionAdapter<RecentDto>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a save that clashes on a unique or primary key overwrite the old row,
        // so saving the same recent twice leaves one row.
        return "INSERT OR REPLACE INTO `recents` (`id`,`page_id`,`timestamp`,`content`,`channel`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentDto value) {
        // Each nullable string is bound as SQL NULL; a converter that returns null for page,
        // content or channel also stores NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        final String _tmp = PageTypeConverter.fromId(value.getPageId());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        stmt.bindLong(3, value.getTimestamp());
        final String _tmp_1 = __recentsTypeConverter().fromJson(value.getContent());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        final String _tmp_2 = ConversationTypeConverter.fromChannelId(value.getChannelId());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
      }
    };
  }

  @Override
  public void saveRecent(final RecentDto recent) {
    // Blocking insert: the assertion rejects calls made inside a suspending Room transaction, and
    // the finally block ends the transaction even if insert throws, committing only once
    // setTransactionSuccessful has run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecentDto.insert(recent);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flow<List<RecentDto>> observeRecents(final Page.Id pageId, final ChannelId channelId) {
    final String _sql = "SELECT * FROM recents WHERE page_id = ? AND channel = ? ORDER BY timestamp DESC";
    // The pooled statement is bound once here, so every rerun of the flow queries with the same
    // page and channel values.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final String _tmp = PageTypeConverter.fromId(pageId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    final String _tmp_1 = ConversationTypeConverter.fromChannelId(channelId);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    // false means the query runs outside a transaction; only changes to recents trigger a rerun,
    // and each rerun emits the whole list again, newest first.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"recents"}, new Callable<List<RecentDto>>() {
      @Override
      public List<RecentDto> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "page_id");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
          final List<RecentDto> _result = new ArrayList<RecentDto>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final Page.Id _tmpPageId;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPageId)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPageId);
            }
            // A NULL column reaches the converter as null, so the converter's null handling
            // decides what the DTO holds.
            _tmpPageId = PageTypeConverter.toId(_tmp_1);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final RecentDto.Content _tmpContent;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfContent);
            }
            // toJson turns the stored string back into a RecentDto.Content, the reverse of the
            // fromJson call in bind.
            _tmpContent = __recentsTypeConverter().toJson(_tmp_2);
            final ChannelId _tmpChannelId;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfChannelId);
            }
            _tmpChannelId = ConversationTypeConverter.toChannelId(_tmp_3);
            _result.add(new RecentDto(_tmpId,_tmpPageId,_tmpTimestamp,_tmpContent,_tmpChannelId));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement goes back to the pool only when the callable is finalized, because each
        // rerun still needs its bound arguments.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Arrays.asList(RecentsTypeConverter.class);
  }

  // Synchronized, so concurrent saves and flow queries look the converter up once and then share
  // the cached instance.
  private synchronized RecentsTypeConverter __recentsTypeConverter() {
    if (recentsTypeConverter == null) {
      recentsTypeConverter = __db.getTypeConverter(RecentsTypeConverter.class);
    }
    return recentsTypeConverter;
  }
}
