/*
 * Stores and removes the links between a conversation, identified by a page id plus a user id, and
 * its conversation-list aliases in the conversation_list_alias_cross_ref table. Every value is
 * written as text produced by the singleton converters, and a converter result of null is bound as
 * SQL NULL. Writes go through an upsert adapter that tries the INSERT and, on a constraint
 * conflict, runs the UPDATE keyed on all three columns. The deletes remove rows by page and alias,
 * by whole conversation, or by conversation limited to a list of aliases. replaceByConversationId
 * runs the interface's default body inside one transaction, and every method suspends and
 * completes through its Continuation.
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

import com.evrilin.data.db.converter.ConversationTypeConverter;
import com.evrilin.data.db.converter.PageTypeConverter;
import com.evrilin.data.db.converter.UserTypeConverter;
import com.evrilin.domain.entity.Conversation;
import com.evrilin.domain.entity.Page;
import com.evrilin.domain.entity.User;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class ConversationListAliasCrossRefDao_Impl implements ConversationListAliasCrossRefDao {
  /**
   * Database that every statement here runs on; it also opens the transactions for the upsert, the
   * deletes and replaceByConversationId.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every upsertAll call; holds both the insert and
   * the update statements for a row.
   */
  private final EntityUpsertAdapter<ConversationListAliasCrossRefDbo> __upsertAdapterOfConversationListAliasCrossRefDbo;

  public ConversationListAliasCrossRefDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__upsertAdapterOfConversationListAliasCrossRefDbo = new EntityUpsertAdapter<ConversationListAliasCrossRefDbo>(new EntityInsertAdapter<ConversationListAliasCrossRefDbo>() {
      @Override
      protected String createQuery() {
        // The column order alias, page_id, user_id fixes bind indexes 1, 2 and 3 in the bind
        // method below.
        return "INSERT INTO `conversation_list_alias_cross_ref` (`alias`,`page_id`,`user_id`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ConversationListAliasCrossRefDbo entity) {
        final String _tmp = ConversationTypeConverter.INSTANCE.fromConversationListAliasDbo(entity.getAlias());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, _tmp);
        }
        final Conversation.Id _tmpConversationId = entity.getConversationId();
        final String _tmp_1 = PageTypeConverter.INSTANCE.fromId(_tmpConversationId.getPageId());
        if (_tmp_1 == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp_1);
        }
        final String _tmp_2 = UserTypeConverter.INSTANCE.fromId(_tmpConversationId.getUserId());
        if (_tmp_2 == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp_2);
        }
      }
    }, new EntityDeleteOrUpdateAdapter<ConversationListAliasCrossRefDbo>() {
      @Override
      protected String createQuery() {
        // SET takes indexes 1 to 3 in the order alias, page, user, while WHERE takes page at 4,
        // user at 5 and alias at 6. Both halves are bound from the same entity, so the row is
        // matched by its own three values.
        return "UPDATE `conversation_list_alias_cross_ref` SET `alias` = ?,`page_id` = ?,`user_id` = ? WHERE `page_id` = ? AND `user_id` = ? AND `alias` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ConversationListAliasCrossRefDbo entity) {
        final String _tmp = ConversationTypeConverter.INSTANCE.fromConversationListAliasDbo(entity.getAlias());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, _tmp);
        }
        final Conversation.Id _tmpConversationId = entity.getConversationId();
        final String _tmp_1 = PageTypeConverter.INSTANCE.fromId(_tmpConversationId.getPageId());
        if (_tmp_1 == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp_1);
        }
        final String _tmp_2 = UserTypeConverter.INSTANCE.fromId(_tmpConversationId.getUserId());
        if (_tmp_2 == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp_2);
        }
        // Alias goes to index 6, not 4, because the WHERE clause lists page_id, user_id and then
        // alias.
        final String _tmp_3 = ConversationTypeConverter.INSTANCE.fromConversationListAliasDbo(entity.getAlias());
        if (_tmp_3 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_3);
        }
        final Conversation.Id _tmpConversationId_1 = entity.getConversationId();
        final String _tmp_4 = PageTypeConverter.INSTANCE.fromId(_tmpConversationId_1.getPageId());
        if (_tmp_4 == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmp_4);
        }
        final String _tmp_5 = UserTypeConverter.INSTANCE.fromId(_tmpConversationId_1.getUserId());
        if (_tmp_5 == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp_5);
        }
      }
    });
  }

  @Override
  public Object replaceByConversationId(final Conversation.Id conversationId,
      final List<? extends ConversationListAliasDbo> aliases,
      @NonNull final Continuation<? super Unit> $completion) {
    // The default body receives this instance, so any calls it makes back into this DAO run in the
    // same transaction and commit or roll back together.
    return DBUtil.performInTransactionSuspending(__db, (__cont) -> ConversationListAliasCrossRefDao.DefaultImpls.replaceByConversationId(ConversationListAliasCrossRefDao_Impl.this, conversationId, aliases, __cont), $completion);
  }

  @Override
  public Object upsertAll(final List<ConversationListAliasCrossRefDbo> items,
      @NonNull final Continuation<? super Unit> $completion) {
    // The arguments false and true request a writable connection inside a transaction, so the
    // whole list is upserted as one unit.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __upsertAdapterOfConversationListAliasCrossRefDbo.upsert(_connection, items);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object deleteAllByPageAndAlias(final Page.Id pageId, final ConversationListAliasDbo alias,
      @NonNull final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "\n"
              + "        DELETE FROM conversation_list_alias_cross_ref\n"
              + "        WHERE page_id = ? AND alias = ?\n"
              + "    ";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final String _tmp = PageTypeConverter.INSTANCE.fromId(pageId);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        // The second placeholder takes the alias; the order must follow the WHERE clause, which
        // has page_id first.
        _argIndex = 2;
        final String _tmp_1 = ConversationTypeConverter.INSTANCE.fromConversationListAliasDbo(alias);
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp_1);
        }
        // A single step runs the DELETE; it produces no result rows to read.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        // Closing in finally frees the prepared statement even when a converter or the step
        // throws.
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteAllByConversationId(final Page.Id pageId, final User.Id userId,
      @NonNull final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "\n"
              + "        DELETE FROM conversation_list_alias_cross_ref\n"
              + "        WHERE page_id = ? AND user_id = ?\n"
              + "    ";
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
        // Only the page and user ids are bound, so every alias row of that conversation is
        // removed, whatever its alias.
        final String _tmp_1 = UserTypeConverter.INSTANCE.fromId(userId);
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp_1);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteAllByConversationIdAndAliases(final Page.Id pageId, final User.Id userId,
      final List<? extends ConversationListAliasDbo> aliases,
      @NonNull final Continuation<? super Unit> $completion) {
    // The SQL is built before the database call because the number of placeholders depends on the
    // list. For example, three aliases give "alias IN (?,?,?)": page binds at 1, user at 2 and the
    // aliases at 3 to 5. An empty list writes no placeholders at all.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        DELETE FROM conversation_list_alias_cross_ref\n");
    _stringBuilder.append("        WHERE page_id = ?\n");
    _stringBuilder.append("            AND user_id = ?\n");
    _stringBuilder.append("            AND alias IN (");
    // The size is read once here, so the list must not change between building the SQL and
    // binding; otherwise the placeholder count and the bound values differ.
    final int _inputSize = aliases.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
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
        _argIndex = 3;
        // Aliases are bound in list iteration order, starting at index 3 and moving up by one each
        // time.
        for (ConversationListAliasDbo _item : aliases) {
          final String _tmp_2 = ConversationTypeConverter.INSTANCE.fromConversationListAliasDbo(_item);
          if (_tmp_2 == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _tmp_2);
          }
          _argIndex++;
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No converters need to be handed to the database for this DAO, since the converters it uses
    // are reached directly through their INSTANCE singletons.
    return Collections.emptyList();
  }
}
