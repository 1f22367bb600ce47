/*
 * Writes and deletes rows of the conversation-label link table, each operation running as a
 * suspending call on the Room database passed to the constructor. Inserts go through one upsert
 * adapter that is built at construction and reused. Each of the three deletes prepares, binds and
 * steps one statement on the connection Room lends, and closes it in a finally block. Page and
 * user ids become text through the static converters, a null result is bound as SQL NULL, and
 * label ids are bound as longs.
 */
package com.evrilin.ui.livechat.common.data;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;

import com.evrilin.data.db.converter.PageTypeConverter;
import com.evrilin.data.db.converter.UserTypeConverter;
import com.evrilin.domain.entity.Conversation;
import com.evrilin.domain.entity.Page;
import com.evrilin.domain.entity.User;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the ConversationLabelCrossRef table (one row per conversation-label pair, keyed by
 * the conversation's page id, page-scoped user id and the label id), in the generated form of its
 * siblings.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ConversationLabelCrossRefDao_Impl implements ConversationLabelCrossRefDao {
  private final RoomDatabase __db;

  private final EntityUpsertAdapter<ConversationLabelCrossRefDbo> __upsertAdapterOfConversationLabelCrossRefDbo;

  public ConversationLabelCrossRefDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Room's upsert tries the insert first and, when a row with the same key already exists, runs
    // the update instead.
    this.__upsertAdapterOfConversationLabelCrossRefDbo = new EntityUpsertAdapter<ConversationLabelCrossRefDbo>(new EntityInsertAdapter<ConversationLabelCrossRefDbo>() {
      @Override
      protected @NonNull String createQuery() {
        return "INSERT INTO `ConversationLabelCrossRef` (`conversation_id_page_id`,`conversation_id_page_scoped_user_id`,`label_id`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ConversationLabelCrossRefDbo entity) {
        bindKey(statement, entity, 1);
      }
    }, new EntityDeleteOrUpdateAdapter<ConversationLabelCrossRefDbo>() {
      @Override
      protected @NonNull String createQuery() {
        // Every column is part of the key, so the update writes back the same values it matched
        // on, and a duplicate pair leaves the row as it was.
        return "UPDATE `ConversationLabelCrossRef` SET `conversation_id_page_id` = ?,`conversation_id_page_scoped_user_id` = ?,`label_id` = ? WHERE `conversation_id_page_id` = ? AND `conversation_id_page_scoped_user_id` = ? AND `label_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ConversationLabelCrossRefDbo entity) {
        bindKey(statement, entity, 1);
        // SET takes parameters 1 to 3 and WHERE takes 4 to 6, so the key is bound twice: with
        // first set to 4, bindKey fills 4, 5 and 6.
        bindKey(statement, entity, 4);
      }
    });
  }

  // All three columns are the key, so insert and update bind the same three values.
  private static void bindKey(final SQLiteStatement statement,
      final ConversationLabelCrossRefDbo entity, final int first) {
    final Conversation.Id _tmpConversationId = entity.getConversationId();
    final String _tmp = PageTypeConverter.fromId(_tmpConversationId.getPageId());
    if (_tmp == null) {
      statement.bindNull(first);
    } else {
      statement.bindText(first, _tmp);
    }
    final String _tmp_1 = UserTypeConverter.fromId(_tmpConversationId.getUserId());
    if (_tmp_1 == null) {
      statement.bindNull(first + 1);
    } else {
      statement.bindText(first + 1, _tmp_1);
    }
    // With first set to 1, the page id lands at 1, the user id at 2 and the label id at 3.
    statement.bindLong(first + 2, entity.getLabelId());
  }

  @Override
  public Object upsertAll(final List<ConversationLabelCrossRefDbo> items,
      final Continuation<? super Unit> $completion) {
    // Throws NullPointerException on a null list before any database work starts.
    items.getClass();
    // The flags ask for a writable connection inside a transaction, so a batch either lands whole
    // or not at all.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __upsertAdapterOfConversationLabelCrossRefDbo.upsert(_connection, items);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object replaceForConversationId(final Conversation.Id conversationId,
      final List<Long> labelIds, final Continuation<? super Unit> $completion) {
    // The interface's default body (delete, then upsert) runs in one transaction.
    return DBUtil.performInTransactionSuspending(__db, (__cont) -> ConversationLabelCrossRefDao.DefaultImpls.replaceForConversationId(ConversationLabelCrossRefDao_Impl.this, conversationId, labelIds, __cont), $completion);
  }

  @Override
  public Object deleteAllByConversationId(final Page.Id pageId, final User.Id userId,
      final Continuation<? super Unit> $completion) {
    final String _sql = "DELETE FROM ConversationLabelCrossRef WHERE conversation_id_page_id = ? AND conversation_id_page_scoped_user_id = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // In SQL a comparison with NULL is never true, so a null converted id makes this delete
        // match nothing.
        bindText(_stmt, 1, PageTypeConverter.fromId(pageId));
        bindText(_stmt, 2, UserTypeConverter.fromId(userId));
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        // Closed in finally so the statement is released even when binding or stepping throws.
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteByConversationIdAndLabelIds(final Page.Id pageId, final User.Id userId,
      final List<Long> labelIds, final Continuation<? super Unit> $completion) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM ConversationLabelCrossRef WHERE conversation_id_page_id = ? AND conversation_id_page_scoped_user_id = ? AND label_id in (");
    final int _inputSize = labelIds.size();
    // There is one placeholder per label id, built before the query runs: labelIds [5, 9] gives
    // "label_id in (?,?)", with 5 bound at index 3 and 9 at index 4. An empty list gives "in ()",
    // which SQLite accepts and which matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        bindText(_stmt, 1, PageTypeConverter.fromId(pageId));
        bindText(_stmt, 2, UserTypeConverter.fromId(userId));
        int _argIndex = 3;
        for (long _item : labelIds) {
          _stmt.bindLong(_argIndex, _item);
          _argIndex++;
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteAllByConversationIds(final Page.Id pageId, final List<User.Id> userIds,
      final Continuation<? super Unit> $completion) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM ConversationLabelCrossRef WHERE conversation_id_page_id = ? AND conversation_id_page_scoped_user_id in (");
    final int _inputSize = userIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        bindText(_stmt, 1, PageTypeConverter.fromId(pageId));
        // Index 1 holds the page id, so user ids start at 2; three user ids fill indexes 2, 3 and
        // 4.
        int _argIndex = 2;
        for (User.Id _item : userIds) {
          bindText(_stmt, _argIndex, UserTypeConverter.fromId(_item));
          _argIndex++;
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Binds NULL in place of a null string, since SQLiteStatement.bindText takes a non-null value.
  private static void bindText(final SQLiteStatement statement, final int index,
      final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindText(index, value);
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because the page and user converters are called here as static methods, so no
    // converter instance has to be supplied to the database.
    return Collections.emptyList();
  }
}
