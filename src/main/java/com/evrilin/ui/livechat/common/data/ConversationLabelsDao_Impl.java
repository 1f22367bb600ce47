/*
 * Reads and writes conversation labels in the conversation_labels table, where each row is
 * identified by a page id plus a label id. Single-statement writes run through
 * DBUtil.performSuspending, and the two observe methods return Flows that run their query again
 * whenever conversation_labels changes. Every bind turns a Page.Id into text with
 * PageTypeConverter, and every read turns it back. The AiIntent enum is stored as its constant
 * name through the two private switch helpers. The upsert adapter built in the constructor serves
 * upsertAll, and replaceAll runs the interface's default body inside one transaction.
 */
package com.evrilin.ui.livechat.common.data;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.evrilin.data.db.converter.PageTypeConverter;
import com.evrilin.domain.entity.Page;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ConversationLabelsDao_Impl implements ConversationLabelsDao {
  // Shared by every query, adapter and flow in this class; all statements run on connections taken
  // from it.
  private final RoomDatabase __db;

  // Pairs the INSERT and UPDATE below. Room's upsert tries the insert first and, when it hits a
  // unique-constraint conflict, runs the update for that entity instead.
  private final EntityUpsertAdapter<ConversationLabelDbo> __upsertAdapterOfConversationLabelDbo;

  public ConversationLabelsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__upsertAdapterOfConversationLabelDbo = new EntityUpsertAdapter<ConversationLabelDbo>(new EntityInsertAdapter<ConversationLabelDbo>() {
      @Override
      protected @NonNull String createQuery() {
        // There is no conflict clause, so a duplicate key fails this insert, and that failure is
        // what sends the upsert to the UPDATE. The column order fixes bind indices 1 to 8.
        return "INSERT INTO `conversation_labels` (`page_id`,`id`,`name`,`emoji`,`is_available`,`order_index`,`is_enabled`,`ai_intent`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ConversationLabelDbo entity) {
        PageTypeConverter __converter = PageTypeConverter.INSTANCE;
        // The page id is stored in its PageTypeConverter text form; if the converter returns null,
        // the column gets SQL NULL.
        final String _tmp = PageTypeConverter.fromId(entity.getPageId());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, _tmp);
        }
        statement.bindLong(2, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getName());
        }
        if (entity.getEmoji() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getEmoji());
        }
        // Booleans are stored as 1 or 0 integers and read back as true when non-zero.
        final int _tmp_1 = entity.isAvailable() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
        // order_index may be null; observeByPageId filters such rows out.
        if (entity.getOrderIndex() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getOrderIndex());
        }
        final int _tmp_2 = entity.isEnabled() ? 1 : 0;
        statement.bindLong(7, _tmp_2);
        if (entity.getAiIntent() == null) {
          statement.bindNull(8);
        } else {
          // Stores the enum's constant name, for example HotLeads becomes "HotLeads".
          statement.bindText(8, __AiIntent_enumToString(entity.getAiIntent()));
        }
      }
    }, new EntityDeleteOrUpdateAdapter<ConversationLabelDbo>() {
      @Override
      protected @NonNull String createQuery() {
        // The SET clause writes the key columns too, but indices 1 and 2 bind the same page id and
        // id as 9 and 10, so the key of the matched row stays the same.
        return "UPDATE `conversation_labels` SET `page_id` = ?,`id` = ?,`name` = ?,`emoji` = ?,`is_available` = ?,`order_index` = ?,`is_enabled` = ?,`ai_intent` = ? WHERE `page_id` = ? AND `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ConversationLabelDbo entity) {
        PageTypeConverter __converter = PageTypeConverter.INSTANCE;
        final String _tmp = PageTypeConverter.fromId(entity.getPageId());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, _tmp);
        }
        statement.bindLong(2, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getName());
        }
        if (entity.getEmoji() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getEmoji());
        }
        final int _tmp_1 = entity.isAvailable() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
        if (entity.getOrderIndex() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getOrderIndex());
        }
        final int _tmp_2 = entity.isEnabled() ? 1 : 0;
        statement.bindLong(7, _tmp_2);
        if (entity.getAiIntent() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, __AiIntent_enumToString(entity.getAiIntent()));
        }
        // Indices 9 and 10 feed the WHERE clause and must select the same row that made the insert
        // conflict.
        PageTypeConverter __converter_1 = PageTypeConverter.INSTANCE;
        final String _tmp_3 = PageTypeConverter.fromId(entity.getPageId());
        if (_tmp_3 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_3);
        }
        statement.bindLong(10, entity.getId());
      }
    });
  }

  @Override
  public Object replaceAll(final Page.Id pageId,
      final List<ConversationLabelDbo> labels, final Continuation<? super Unit> $completion) {
    // Runs the interface's default replaceAll with this DAO as receiver. Every DAO call that body
    // makes therefore shares one transaction and is rolled back together if any step throws.
    return DBUtil.performInTransactionSuspending(__db, (__cont) -> ConversationLabelsDao.DefaultImpls.replaceAll(ConversationLabelsDao_Impl.this, pageId, labels, __cont), $completion);
  }

  @Override
  public Object upsertAll(final List<ConversationLabelDbo> labels,
      final Continuation<? super Unit> $completion) {
    // Throws NullPointerException for a null list before any connection is opened.
    labels.getClass();
    // The false and true flags ask for a writable connection and a transaction, so a batch either
    // lands in full or not at all.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __upsertAdapterOfConversationLabelDbo.upsert(_connection, labels);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Flow<List<ConversationLabelDbo>> observeByPageId(final Page.Id pageId) {
    // Rows with a null order_index are left out; the rest come back in ascending order_index, so
    // the label inserted by insertOrIgnore with the lowest index comes first.
    final String _sql = "\n"
            + "        SELECT * FROM conversation_labels\n"
            + "        WHERE order_index IS NOT NULL\n"
            + "            AND page_id = ?\n"
            + "        ORDER BY order_index\n"
            + "    ";
    // Room runs this block again each time conversation_labels is invalidated, so every write in
    // this DAO causes a new list to be emitted.
    return FlowUtil.createFlow(__db, false, new String[] {"conversation_labels"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        PageTypeConverter __converter = PageTypeConverter.INSTANCE;
        final String _tmp = PageTypeConverter.fromId(pageId);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        // SELECT * gives no fixed column order, so indices are looked up by name; a missing column
        // throws instead of reading the wrong field.
        final int _columnIndexOfPageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "page_id");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfEmoji = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "emoji");
        final int _columnIndexOfIsAvailable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_available");
        final int _columnIndexOfOrderIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_index");
        final int _columnIndexOfIsEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_enabled");
        final int _columnIndexOfAiIntent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ai_intent");
        final List<ConversationLabelDbo> _result = new ArrayList<ConversationLabelDbo>();
        // Each row becomes one entity. A page with no ordered labels emits an empty list, never
        // null.
        while (_stmt.step()) {
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfPageId)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfPageId);
          }
          PageTypeConverter __converter_1 = PageTypeConverter.INSTANCE;
          final Page.Id _tmpPageId = PageTypeConverter.toId(_tmp_1);
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpEmoji;
          if (_stmt.isNull(_columnIndexOfEmoji)) {
            _tmpEmoji = null;
          } else {
            _tmpEmoji = _stmt.getText(_columnIndexOfEmoji);
          }
          final boolean _tmpIsAvailable;
          final int _tmp_2;
          // Any non-zero stored value counts as true, for example 2 reads as true.
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsAvailable));
          _tmpIsAvailable = _tmp_2 != 0;
          final Integer _tmpOrderIndex;
          if (_stmt.isNull(_columnIndexOfOrderIndex)) {
            _tmpOrderIndex = null;
          } else {
            _tmpOrderIndex = (int) (_stmt.getLong(_columnIndexOfOrderIndex));
          }
          final boolean _tmpIsEnabled;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsEnabled));
          _tmpIsEnabled = _tmp_3 != 0;
          final ConversationLabelDbo.AiIntent _tmpAiIntent;
          if (_stmt.isNull(_columnIndexOfAiIntent)) {
            _tmpAiIntent = null;
          } else {
            final String _tmp_4;
            _tmp_4 = _stmt.getText(_columnIndexOfAiIntent);
            // A stored name with no matching case throws IllegalArgumentException, which fails
            // this emission of the flow.
            _tmpAiIntent = __AiIntent_stringToEnum(_tmp_4);
          }
          _result.add(new ConversationLabelDbo(_tmpPageId,_tmpId,_tmpName,_tmpEmoji,_tmpIsAvailable,_tmpOrderIndex,_tmpIsEnabled,_tmpAiIntent));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Flow<ConversationLabelDbo> observeById(final Page.Id pageId, final long id) {
    // LIMIT 1 stops after the first match, so the flow carries one entity or nothing.
    final String _sql = "\n"
            + "        SELECT * FROM conversation_labels\n"
            + "        WHERE page_id = ?\n"
            + "          AND id = ?\n"
            + "        LIMIT 1\n"
            + "    ";
    return FlowUtil.createFlow(__db, false, new String[] {"conversation_labels"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        PageTypeConverter __converter = PageTypeConverter.INSTANCE;
        final String _tmp = PageTypeConverter.fromId(pageId);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        // Argument 2 is the label id; argument 1 above is the page id in text form.
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        final int _columnIndexOfPageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "page_id");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfEmoji = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "emoji");
        final int _columnIndexOfIsAvailable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_available");
        final int _columnIndexOfOrderIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_index");
        final int _columnIndexOfIsEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_enabled");
        final int _columnIndexOfAiIntent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ai_intent");
        final ConversationLabelDbo _result;
        // Only a single step is taken. When no row matches, the branch below emits null rather
        // than ending the flow.
        if (_stmt.step()) {
          final Page.Id _tmpPageId;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfPageId)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfPageId);
          }
          PageTypeConverter __converter_1 = PageTypeConverter.INSTANCE;
          _tmpPageId = PageTypeConverter.toId(_tmp_1);
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpEmoji;
          if (_stmt.isNull(_columnIndexOfEmoji)) {
            _tmpEmoji = null;
          } else {
            _tmpEmoji = _stmt.getText(_columnIndexOfEmoji);
          }
          final boolean _tmpIsAvailable;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsAvailable));
          _tmpIsAvailable = _tmp_2 != 0;
          final Integer _tmpOrderIndex;
          if (_stmt.isNull(_columnIndexOfOrderIndex)) {
            _tmpOrderIndex = null;
          } else {
            _tmpOrderIndex = (int) (_stmt.getLong(_columnIndexOfOrderIndex));
          }
          final boolean _tmpIsEnabled;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsEnabled));
          _tmpIsEnabled = _tmp_3 != 0;
          final ConversationLabelDbo.AiIntent _tmpAiIntent;
          if (_stmt.isNull(_columnIndexOfAiIntent)) {
            _tmpAiIntent = null;
          } else {
            final String _tmp_4;
            _tmp_4 = _stmt.getText(_columnIndexOfAiIntent);
            _tmpAiIntent = __AiIntent_stringToEnum(_tmp_4);
          }
          _result = new ConversationLabelDbo(_tmpPageId,_tmpId,_tmpName,_tmpEmoji,_tmpIsAvailable,_tmpOrderIndex,_tmpIsEnabled,_tmpAiIntent);
        } else {
          // Null stands for a missing label, for example one removed by deleteById while the flow
          // is being collected.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Object insertOrIgnore(final Page.Id pageId, final long id, final String name,
      final String emoji, final boolean isAvailable, final boolean isEnabled,
      final ConversationLabelDbo.AiIntent aiIntent, final Continuation<? super Unit> $completion) {
    // MIN skips null order_index values, and an aggregate with no GROUP BY yields one row even on
    // an empty page. So the first label on a page gets COALESCE(NULL, 0) - 1 = -1, and a page with
    // indexes 0, 1, 2 also gives the new label -1. OR IGNORE turns a key or constraint conflict
    // into a silent no-op that leaves the existing row as it was.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // The new label gets an order index one below the page's current minimum, so it comes first.
      final String _sql = "\n"
              + "        INSERT OR IGNORE INTO conversation_labels(page_id, id, name, emoji, is_available, order_index, is_enabled, ai_intent)\n"
              + "        SELECT ?, ?, ?, ?, ?, COALESCE(MIN(order_index), 0) - 1, ?, ?\n"
              + "        FROM conversation_labels\n"
              + "        WHERE page_id = ?\n"
              + "    ";
      // The placeholders do not follow the table's column order: order_index is computed in SQL
      // rather than bound, so is_enabled is argument 6, ai_intent is 7, and the WHERE page id is
      // 8.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        PageTypeConverter __converter = PageTypeConverter.INSTANCE;
        final String _tmp = PageTypeConverter.fromId(pageId);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        _argIndex = 3;
        if (name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, name);
        }
        _argIndex = 4;
        if (emoji == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, emoji);
        }
        _argIndex = 5;
        final int _tmp_1 = isAvailable ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_1);
        _argIndex = 6;
        final int _tmp_2 = isEnabled ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_2);
        _argIndex = 7;
        if (aiIntent == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, __AiIntent_enumToString(aiIntent));
        }
        // The page id is bound a second time so that MIN reads only this page's labels, not the
        // whole table.
        _argIndex = 8;
        PageTypeConverter __converter_1 = PageTypeConverter.INSTANCE;
        final String _tmp_3 = PageTypeConverter.fromId(pageId);
        if (_tmp_3 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp_3);
        }
        // One step runs the insert; the statement returns no rows to read.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object update(final Page.Id pageId, final long id, final String emoji, final String name,
      final boolean isEnabled, final boolean isAvailable,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Only these four columns change, so order_index and ai_intent keep their values. Note that
      // emoji is bound before name here. If no row matches, nothing changes and no error is
      // raised.
      final String _sql = "\n"
              + "        UPDATE conversation_labels\n"
              + "        SET emoji = ?,\n"
              + "            name = ?,\n"
              + "            is_enabled = ?,\n"
              + "            is_available = ?\n"
              + "        WHERE page_id = ?\n"
              + "          AND id = ?\n"
              + "    ";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (emoji == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, emoji);
        }
        _argIndex = 2;
        if (name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, name);
        }
        _argIndex = 3;
        final int _tmp = isEnabled ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 4;
        final int _tmp_1 = isAvailable ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_1);
        _argIndex = 5;
        PageTypeConverter __converter = PageTypeConverter.INSTANCE;
        final String _tmp_2 = PageTypeConverter.fromId(pageId);
        if (_tmp_2 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp_2);
        }
        _argIndex = 6;
        _stmt.bindLong(_argIndex, id);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object updateIsEnabled(final Page.Id pageId, final long id, final boolean isEnabled,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Changes only is_enabled; is_available and the other columns stay as they are.
      final String _sql = "\n"
              + "        UPDATE conversation_labels\n"
              + "        SET is_enabled = ?\n"
              + "        WHERE page_id = ?\n"
              + "          AND id = ?\n"
              + "    ";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final int _tmp = isEnabled ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        PageTypeConverter __converter = PageTypeConverter.INSTANCE;
        final String _tmp_1 = PageTypeConverter.fromId(pageId);
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp_1);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, id);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteById(final Page.Id pageId, final long id,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Removes at most the one row with this key; a missing row is a no-op.
      final String _sql = "\n"
              + "        DELETE FROM conversation_labels\n"
              + "        WHERE page_id = ?\n"
              + "          AND id = ?\n"
              + "    ";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        PageTypeConverter __converter = PageTypeConverter.INSTANCE;
        final String _tmp = PageTypeConverter.fromId(pageId);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteAllByPageId(final Page.Id pageId,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Removes every label of the page, including rows with a null order_index that
      // observeByPageId never shows.
      final String _sql = "DELETE FROM conversation_labels WHERE page_id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        PageTypeConverter __converter = PageTypeConverter.INSTANCE;
        final String _tmp = PageTypeConverter.fromId(pageId);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Returns an empty list: PageTypeConverter is called through static methods, so no converter
  // instance has to be supplied.
  public static @NonNull List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps each known constant to its name. Any other constant reaches the default branch and throws
  // instead of writing an unreadable value.
  private String __AiIntent_enumToString(@NonNull final ConversationLabelDbo.AiIntent _value) {
    switch (_value) {
      case Partnerships: return "Partnerships";
      case HotLeads: return "HotLeads";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Matching is exact and case-sensitive, so "hotleads" throws IllegalArgumentException while
  // "HotLeads" maps to HotLeads.
  private ConversationLabelDbo.AiIntent __AiIntent_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "Partnerships": return ConversationLabelDbo.AiIntent.Partnerships;
      case "HotLeads": return ConversationLabelDbo.AiIntent.HotLeads;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
