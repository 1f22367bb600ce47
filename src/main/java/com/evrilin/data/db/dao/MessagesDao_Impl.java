/*
 * Stores chat messages in the SQLite `messages` table through Room and reads them back, mapping
 * each Message to 18 columns. Two insert adapters bind a Message to the same 18 placeholders: one
 * replaces a conflicting row and one skips it. Other changes are single UPDATE or DELETE
 * statements, and every write runs blocking inside a transaction on the shared RoomDatabase. Reads
 * run blocking as read-only work, except observeMessages, which returns a Flow that re-runs its
 * query whenever the messages table changes. Ids, payloads, channel ids and emoji lists pass
 * through converter singletons in both directions, so what a read gets back depends on those
 * converters undoing what the writes stored.
 */
package com.evrilin.data.db.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;

import com.evrilin.data.db.converter.ChannelIdTypeConverter;
import com.evrilin.data.db.converter.MessageTypeConverter;
import com.evrilin.data.db.converter.PageTypeConverter;
import com.evrilin.data.db.converter.StringListTypeConverter;
import com.evrilin.data.db.converter.UserTypeConverter;
import com.evrilin.domain.entity.ChannelId;
import com.evrilin.domain.entity.Conversation;
import com.evrilin.domain.entity.Message;
import com.evrilin.domain.entity.OutPayload;
import com.evrilin.domain.entity.Page;
import com.evrilin.domain.entity.Payload;
import com.evrilin.domain.entity.Sender;
import com.evrilin.domain.entity.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements MessagesDao against one RoomDatabase. The only state is the database and the two
 * insert adapters, and each query or update method prepares, uses and closes its own statement
 * inside the callback it hands to Room.
 */
@SuppressWarnings({"InnerClassTooDeeplyNested","LocalVariableHidesMemberVariable"})
public final class MessagesDao_Impl implements MessagesDao {
  // Database that every call runs against. DBUtil and FlowUtil lend a connection from it only for
  // the length of one callback, so no connection or statement is kept in a field.
  private final RoomDatabase __db;

  // Adapter behind both insert methods. Its statement replaces a row that collides on a uniqueness
  // constraint of the table instead of failing, so re-inserting an existing message overwrites all
  // 18 columns with the new values.
  private final EntityInsertAdapter<Message> __insertAdapterOfMessage;

  // Adapter behind insertWithoutId. It has the same columns and bindings as the field above but
  // uses INSERT OR IGNORE, so a colliding row is left untouched and the new message is dropped
  // without an error.
  private final EntityInsertAdapter<Message> __insertAdapterOfMessage_1;

  // Builds both adapters once. They hold only the SQL text and the binding rule, and receive a
  // connection on each insert call.
  public MessagesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfMessage = new EntityInsertAdapter<Message>() {
      // The column list fixes the placeholder numbering that bind relies on: `id` is 1,
      // `block_index` is 2, and so on up to `sender_avatar_url` at 18. Adding or moving a column
      // means changing both this list and every index in bind.
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `messages` (`id`,`block_index`,`client_id`,`delivery_status`,`type`,`payload`,`reply`,`lc_channel`,`timestamp_ms`,`sort_id`,`emojis`,`m_id`,`message_tag`,`otn_reason_id`,`page_id`,`user_id`,`sender_id`,`sender_avatar_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one Message into the 18 placeholders. Nullable text and converter results are
      // checked first because a null has to go through bindNull, so a converter that returns null
      // stores SQL NULL in that column.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Message entity) {
        // The message id is stored as the text produced by MessageTypeConverter, and reads turn it
        // back with toId. minId and setReadStatusForOutgoing cast this stored text to a number
        // before comparing it.
        final String _tmp = MessageTypeConverter.INSTANCE.fromId(entity.getId());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, _tmp);
        }
        // Block index is an int widened to long here, and readers narrow it back with (int), so
        // values written from an int round-trip unchanged.
        statement.bindLong(2, entity.getBlockIndex());
        if (entity.getClientId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getClientId());
        }
        // Delivery status and type are bound as integer codes with no null branch. The update and
        // filter methods bind these columns through the same converter calls, which keeps stored
        // codes and query codes comparable.
        statement.bindLong(4, MessageTypeConverter.INSTANCE.fromDeliveryStatus(entity.getDeliveryStatus()));
        statement.bindLong(5, MessageTypeConverter.INSTANCE.fromType(entity.getType()));
        // Payload and reply are serialised to text. updateImagePayload and updateMessagePayload
        // write the payload column through the same fromPayload call, so rows written either way
        // are read back through toPayload.
        final String _tmp_1 = MessageTypeConverter.INSTANCE.fromPayload(entity.getPayload());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_1);
        }
        final String _tmp_2 = MessageTypeConverter.INSTANCE.fromReply(entity.getReply());
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_2);
        }
        // The channel id goes into lc_channel via toId; for this converter the write direction is
        // toId and the read direction is fromId. observeMessages and both delete methods bind
        // channels through the same call, so their filters match what was stored.
        final String _tmp_3 = ChannelIdTypeConverter.INSTANCE.toId(entity.getChannelId());
        if (_tmp_3 == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp_3);
        }
        // Timestamp and sort id are stored as plain longs. sort_id, not timestamp_ms, is what
        // observeMessages and getAll order by and what maxSortId reads.
        statement.bindLong(9, entity.getTimestamp());
        statement.bindLong(10, entity.getSortId());
        // The reaction emoji list is stored as one text value; a null result from the converter
        // stores NULL.
        final String _tmp_4 = StringListTypeConverter.INSTANCE.fromStringList(entity.getReactionsEmoji());
        if (_tmp_4 == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, _tmp_4);
        }
        if (entity.getMId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getMId());
        }
        if (entity.getMessageTag() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getMessageTag());
        }
        // otn_reason_id is a nullable Long that bindLong unboxes only after the null check.
        // Without the check, a null would throw when unboxed.
        if (entity.getOtnReasonId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getOtnReasonId());
        }
        // The conversation id is split into page_id and user_id, which the scoped queries and
        // updates filter on together. It is dereferenced without a null check, so a Message with
        // no conversation id throws here.
        final Conversation.Id _tmpConversationId = entity.getConversationId();
        final String _tmp_5 = PageTypeConverter.INSTANCE.fromId(_tmpConversationId.getPageId());
        if (_tmp_5 == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, _tmp_5);
        }
        final String _tmp_6 = UserTypeConverter.INSTANCE.fromId(_tmpConversationId.getUserId());
        if (_tmp_6 == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, _tmp_6);
        }
        // The sender is flattened into sender_id and sender_avatar_url, and a missing sender
        // writes NULL to both. Readers rebuild a Sender only when at least one column is non-null,
        // so a Sender whose id and avatar URL are both null comes back as no sender.
        final Sender _tmpSender = entity.getSender();
        if (_tmpSender != null) {
          if (_tmpSender.getId() == null) {
            statement.bindNull(17);
          } else {
            statement.bindText(17, _tmpSender.getId());
          }
          if (_tmpSender.getAvatarUrl() == null) {
            statement.bindNull(18);
          } else {
            statement.bindText(18, _tmpSender.getAvatarUrl());
          }
        } else {
          statement.bindNull(17);
          statement.bindNull(18);
        }
      }
    };
    // The ignoring adapter has the same column list and the same bind order as the replacing one,
    // placeholders 1 to 18 line for line. A schema change must be made in both, or one insert path
    // binds values into the wrong columns.
    this.__insertAdapterOfMessage_1 = new EntityInsertAdapter<Message>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `messages` (`id`,`block_index`,`client_id`,`delivery_status`,`type`,`payload`,`reply`,`lc_channel`,`timestamp_ms`,`sort_id`,`emojis`,`m_id`,`message_tag`,`otn_reason_id`,`page_id`,`user_id`,`sender_id`,`sender_avatar_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Message entity) {
        final String _tmp = MessageTypeConverter.INSTANCE.fromId(entity.getId());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, _tmp);
        }
        statement.bindLong(2, entity.getBlockIndex());
        if (entity.getClientId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getClientId());
        }
        statement.bindLong(4, MessageTypeConverter.INSTANCE.fromDeliveryStatus(entity.getDeliveryStatus()));
        statement.bindLong(5, MessageTypeConverter.INSTANCE.fromType(entity.getType()));
        final String _tmp_1 = MessageTypeConverter.INSTANCE.fromPayload(entity.getPayload());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_1);
        }
        final String _tmp_2 = MessageTypeConverter.INSTANCE.fromReply(entity.getReply());
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_2);
        }
        final String _tmp_3 = ChannelIdTypeConverter.INSTANCE.toId(entity.getChannelId());
        if (_tmp_3 == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp_3);
        }
        statement.bindLong(9, entity.getTimestamp());
        statement.bindLong(10, entity.getSortId());
        final String _tmp_4 = StringListTypeConverter.INSTANCE.fromStringList(entity.getReactionsEmoji());
        if (_tmp_4 == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, _tmp_4);
        }
        if (entity.getMId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getMId());
        }
        if (entity.getMessageTag() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getMessageTag());
        }
        if (entity.getOtnReasonId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getOtnReasonId());
        }
        final Conversation.Id _tmpConversationId = entity.getConversationId();
        final String _tmp_5 = PageTypeConverter.INSTANCE.fromId(_tmpConversationId.getPageId());
        if (_tmp_5 == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, _tmp_5);
        }
        final String _tmp_6 = UserTypeConverter.INSTANCE.fromId(_tmpConversationId.getUserId());
        if (_tmp_6 == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, _tmp_6);
        }
        final Sender _tmpSender = entity.getSender();
        if (_tmpSender != null) {
          if (_tmpSender.getId() == null) {
            statement.bindNull(17);
          } else {
            statement.bindText(17, _tmpSender.getId());
          }
          if (_tmpSender.getAvatarUrl() == null) {
            statement.bindNull(18);
          } else {
            statement.bindText(18, _tmpSender.getAvatarUrl());
          }
        } else {
          statement.bindNull(17);
          statement.bindNull(18);
        }
      }
    };
  }

  // Inserts or replaces each message of the list inside one transaction (read-only false,
  // in-transaction true). An exception on any element rolls back the elements already written in
  // this call, and an empty list writes nothing. The caller is blocked until the write finishes.
  @Override
  public void insert(final List<Message> messages) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfMessage.insert(_connection, messages);
      return null;
    });
  }

  // Same replacing insert for a single message, also wrapped in its own transaction.
  @Override
  public void insert(final Message messages) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfMessage.insert(_connection, messages);
      return null;
    });
  }

  // Inserts through the ignoring adapter. If the message collides with an existing row, the call
  // returns normally and the stored row is unchanged. The id column is still bound from the
  // message, exactly as in the other inserts.
  @Override
  public void insertWithoutId(final Message messages) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfMessage_1.insert(_connection, messages);
      return null;
    });
  }

  // Returns a Flow of one conversation's messages on the given channels, highest sort_id first.
  // The SQL text is built once per call here, but the query itself runs inside the Flow when it is
  // collected and again after each change to the table, re-binding and re-reading the whole result
  // each time.
  @NonNull
  @Override
  public Flow<List<Message>> observeMessages(@NonNull final Page.Id pageId,
      @NonNull final User.Id userId, @NonNull final Set<? extends ChannelId> channelIds) {
    // The number of placeholders depends on channelIds.size(), so the statement cannot be a
    // constant string. The set is read here for its size and again inside the Flow for its values,
    // so it has to keep the same size while the Flow is collected, or the bound count no longer
    // matches the placeholders.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT * FROM messages\n");
    _stringBuilder.append("            WHERE page_id = ?\n");
    _stringBuilder.append("                AND user_id = ?\n");
    _stringBuilder.append("                AND lc_channel IN (");
    final int _inputSize = channelIds.size();
    // Writes one `?` per channel, separated by commas. For three channels the clause becomes
    // `lc_channel IN (?,?,?)`, and those placeholders take indexes 3, 4 and 5 after page_id and
    // user_id. An empty set leaves the parentheses empty, and the binding loop then binds nothing
    // after index 2.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("            ORDER BY sort_id DESC");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    // The table array names what Room watches. Any write to messages made through this database,
    // including this class's inserts, updates and deletes, makes the Flow run the block again and
    // emit a fresh list. The false flag means the read is not wrapped in a transaction.
    return FlowUtil.createFlow(__db, false, new String[] {"messages"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Indexes follow the SQL order: 1 is page_id and 2 is user_id. The loop below continues
        // from 3 and advances once per channel, in the set's iteration order.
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
        // Each channel is converted with toId, the same call the insert adapters use for
        // lc_channel. A null result binds NULL, which an IN comparison never matches.
        for (ChannelId _item : channelIds) {
          final String _tmp_2 = ChannelIdTypeConverter.INSTANCE.toId(_item);
          if (_tmp_2 == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _tmp_2);
          }
          _argIndex++;
        }
        // Columns are located by name rather than position, so the column order of `SELECT *` does
        // not matter. If a column is renamed or dropped, the lookup throws instead of reading the
        // wrong field.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfBlockIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "block_index");
        final int _columnIndexOfClientId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "client_id");
        final int _columnIndexOfDeliveryStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delivery_status");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfPayload = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "payload");
        final int _columnIndexOfReply = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reply");
        final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lc_channel");
        final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp_ms");
        final int _columnIndexOfSortId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sort_id");
        final int _columnIndexOfReactionsEmoji = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "emojis");
        final int _columnIndexOfMId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "m_id");
        final int _columnIndexOfMessageTag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message_tag");
        final int _columnIndexOfOtnReasonId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "otn_reason_id");
        final int _columnIndexOfPageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "page_id");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_id");
        final int _columnIndexOfSenderId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sender_id");
        final int _columnIndexOfSenderAvatarUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sender_avatar_url");
        // Rows arrive already sorted by the SQL, and the list keeps that order. No matching rows
        // yields an empty list, not null.
        final List<Message> _result = new ArrayList<Message>();
        while (_stmt.step()) {
          final Message _item_1;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfId);
          }
          final Message.Id _tmpId;
          _tmpId = MessageTypeConverter.INSTANCE.toId(_tmp_3);
          final int _tmpBlockIndex;
          // block_index is read as a long and narrowed to int, matching the int it was written
          // from.
          _tmpBlockIndex = (int) (_stmt.getLong(_columnIndexOfBlockIndex));
          final String _tmpClientId;
          if (_stmt.isNull(_columnIndexOfClientId)) {
            _tmpClientId = null;
          } else {
            _tmpClientId = _stmt.getText(_columnIndexOfClientId);
          }
          final Message.DeliveryStatus _tmpDeliveryStatus;
          final int _tmp_4;
          // The integer codes are narrowed to int before the converter maps them back to
          // DeliveryStatus and Type. These columns get no isNull check, and SQLite returns 0 for a
          // NULL read as an integer, so a NULL here reaches the converter as 0.
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfDeliveryStatus));
          _tmpDeliveryStatus = MessageTypeConverter.INSTANCE.toDeliveryStatus(_tmp_4);
          final Message.Type _tmpType;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_columnIndexOfType));
          _tmpType = MessageTypeConverter.INSTANCE.toType(_tmp_5);
          final Payload _tmpPayload;
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfPayload)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfPayload);
          }
          // The text is null-checked before getText, and the possibly-null string goes to the
          // converter. A NULL payload or reply therefore reaches toPayload or toReply as null, and
          // what comes back depends on those converters.
          _tmpPayload = MessageTypeConverter.INSTANCE.toPayload(_tmp_6);
          final Message.Reply _tmpReply;
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfReply)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfReply);
          }
          _tmpReply = MessageTypeConverter.INSTANCE.toReply(_tmp_7);
          final ChannelId _tmpChannelId;
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfChannelId)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfChannelId);
          }
          // The read direction of the channel converter is fromId, the counterpart of the toId
          // used when binding.
          _tmpChannelId = ChannelIdTypeConverter.INSTANCE.fromId(_tmp_8);
          final long _tmpTimestamp;
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp);
          final long _tmpSortId;
          _tmpSortId = _stmt.getLong(_columnIndexOfSortId);
          final List<String> _tmpReactionsEmoji;
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfReactionsEmoji)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfReactionsEmoji);
          }
          // The emoji text is null-checked and then passed to toStringList, which rebuilds the
          // list the insert adapters serialised.
          _tmpReactionsEmoji = StringListTypeConverter.INSTANCE.toStringList(_tmp_9);
          final String _tmpMId;
          if (_stmt.isNull(_columnIndexOfMId)) {
            _tmpMId = null;
          } else {
            _tmpMId = _stmt.getText(_columnIndexOfMId);
          }
          final String _tmpMessageTag;
          if (_stmt.isNull(_columnIndexOfMessageTag)) {
            _tmpMessageTag = null;
          } else {
            _tmpMessageTag = _stmt.getText(_columnIndexOfMessageTag);
          }
          // otn_reason_id is kept as a boxed Long so that a NULL column stays null instead of
          // becoming 0.
          final Long _tmpOtnReasonId;
          if (_stmt.isNull(_columnIndexOfOtnReasonId)) {
            _tmpOtnReasonId = null;
          } else {
            _tmpOtnReasonId = _stmt.getLong(_columnIndexOfOtnReasonId);
          }
          final Conversation.Id _tmpConversationId;
          final Page.Id _tmpPageId;
          final String _tmp_10;
          if (_stmt.isNull(_columnIndexOfPageId)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _stmt.getText(_columnIndexOfPageId);
          }
          _tmpPageId = PageTypeConverter.INSTANCE.toId(_tmp_10);
          final User.Id _tmpUserId;
          final String _tmp_11;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _stmt.getText(_columnIndexOfUserId);
          }
          _tmpUserId = UserTypeConverter.INSTANCE.toId(_tmp_11);
          // page_id and user_id are rebuilt into one Conversation.Id, the reverse of how the
          // insert adapters split it.
          _tmpConversationId = new Conversation.Id(_tmpPageId,_tmpUserId);
          final Sender _tmpSender;
          // A Sender is created when either column holds a value. With sender_id set and the
          // avatar NULL, the Message gets a Sender whose avatar URL is null; with both NULL it
          // gets no Sender at all.
          if (_stmt.isNull(_columnIndexOfSenderId) && _stmt.isNull(_columnIndexOfSenderAvatarUrl)) {
            _tmpSender = null;
          } else {
            final String _tmpId_1;
            if (_stmt.isNull(_columnIndexOfSenderId)) {
              _tmpId_1 = null;
            } else {
              _tmpId_1 = _stmt.getText(_columnIndexOfSenderId);
            }
            final String _tmpAvatarUrl;
            if (_stmt.isNull(_columnIndexOfSenderAvatarUrl)) {
              _tmpAvatarUrl = null;
            } else {
              _tmpAvatarUrl = _stmt.getText(_columnIndexOfSenderAvatarUrl);
            }
            _tmpSender = new Sender(_tmpId_1,_tmpAvatarUrl);
          }
          // Arguments follow the Message constructor order, not the column order. Conversation id
          // and sender come fourth and fifth here although their columns are the last ones
          // written.
          _item_1 = new Message(_tmpId,_tmpBlockIndex,_tmpClientId,_tmpConversationId,_tmpSender,_tmpDeliveryStatus,_tmpType,_tmpPayload,_tmpReply,_tmpChannelId,_tmpTimestamp,_tmpSortId,_tmpReactionsEmoji,_tmpMId,_tmpMessageTag,_tmpOtnReasonId);
          _result.add(_item_1);
        }
        return _result;
      } finally {
        // The statement is closed in finally, so an exception from a converter or a column lookup
        // still releases it.
        _stmt.close();
      }
    });
  }

  // Returns the largest sort_id of one conversation across all its channels. MAX over zero rows
  // still yields one row holding NULL, so an empty conversation gives null through the isNull
  // branch; the else branch covers a result with no row at all.
  @Override
  public Long maxSortId(@NonNull final Page.Id pageId, @NonNull final User.Id userId) {
    final String _sql = "SELECT MAX(sort_id) FROM messages WHERE page_id = ? AND user_id = ?";
    // Read-only and outside a transaction: the second argument is true and the third false, the
    // opposite of the write methods.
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
        final Long _result;
        if (_stmt.step()) {
          final Long _tmp_2;
          if (_stmt.isNull(0)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getLong(0);
          }
          _result = _tmp_2;
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns the smallest message id of a conversation after casting the stored text to a number.
  // MIN skips NULL ids, and an empty conversation yields NULL; both end as a null return. With
  // stored ids "15" and "9", the cast makes 9 the minimum, where a text comparison would pick
  // "15".
  @Override
  public Long minId(@NonNull final Page.Id pageId, @NonNull final User.Id userId) {
    final String _sql = "SELECT MIN(CAST(id AS LONG)) FROM messages WHERE page_id = ? AND user_id = ?";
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
        final Long _result;
        if (_stmt.step()) {
          final Long _tmp_2;
          if (_stmt.isNull(0)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getLong(0);
          }
          _result = _tmp_2;
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Blocking snapshot of every message of a conversation on all channels, highest sort_id first.
  // It matches observeMessages without the channel filter and without change tracking, and an
  // empty conversation gives an empty list.
  @NonNull
  @Override
  public List<Message> getAll(@NonNull final Page.Id pageId, @NonNull final User.Id userId) {
    final String _sql = "SELECT * FROM messages WHERE page_id = ? AND user_id = ? ORDER BY sort_id DESC";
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
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfBlockIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "block_index");
        final int _columnIndexOfClientId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "client_id");
        final int _columnIndexOfDeliveryStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delivery_status");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfPayload = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "payload");
        final int _columnIndexOfReply = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reply");
        final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lc_channel");
        final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp_ms");
        final int _columnIndexOfSortId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sort_id");
        final int _columnIndexOfReactionsEmoji = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "emojis");
        final int _columnIndexOfMId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "m_id");
        final int _columnIndexOfMessageTag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message_tag");
        final int _columnIndexOfOtnReasonId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "otn_reason_id");
        final int _columnIndexOfPageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "page_id");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_id");
        final int _columnIndexOfSenderId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sender_id");
        final int _columnIndexOfSenderAvatarUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sender_avatar_url");
        final List<Message> _result = new ArrayList<Message>();
        // Each row is mapped exactly as in observeMessages. Each of the five row-reading methods
        // in this class carries its own copy of this mapping, so a change to a column has to be
        // repeated in all of them.
        while (_stmt.step()) {
          final Message _item;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfId);
          }
          final Message.Id _tmpId;
          _tmpId = MessageTypeConverter.INSTANCE.toId(_tmp_2);
          final int _tmpBlockIndex;
          _tmpBlockIndex = (int) (_stmt.getLong(_columnIndexOfBlockIndex));
          final String _tmpClientId;
          if (_stmt.isNull(_columnIndexOfClientId)) {
            _tmpClientId = null;
          } else {
            _tmpClientId = _stmt.getText(_columnIndexOfClientId);
          }
          final Message.DeliveryStatus _tmpDeliveryStatus;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfDeliveryStatus));
          _tmpDeliveryStatus = MessageTypeConverter.INSTANCE.toDeliveryStatus(_tmp_3);
          final Message.Type _tmpType;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfType));
          _tmpType = MessageTypeConverter.INSTANCE.toType(_tmp_4);
          final Payload _tmpPayload;
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfPayload)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfPayload);
          }
          _tmpPayload = MessageTypeConverter.INSTANCE.toPayload(_tmp_5);
          final Message.Reply _tmpReply;
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfReply)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfReply);
          }
          _tmpReply = MessageTypeConverter.INSTANCE.toReply(_tmp_6);
          final ChannelId _tmpChannelId;
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfChannelId)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfChannelId);
          }
          _tmpChannelId = ChannelIdTypeConverter.INSTANCE.fromId(_tmp_7);
          final long _tmpTimestamp;
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp);
          final long _tmpSortId;
          _tmpSortId = _stmt.getLong(_columnIndexOfSortId);
          final List<String> _tmpReactionsEmoji;
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfReactionsEmoji)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfReactionsEmoji);
          }
          _tmpReactionsEmoji = StringListTypeConverter.INSTANCE.toStringList(_tmp_8);
          final String _tmpMId;
          if (_stmt.isNull(_columnIndexOfMId)) {
            _tmpMId = null;
          } else {
            _tmpMId = _stmt.getText(_columnIndexOfMId);
          }
          final String _tmpMessageTag;
          if (_stmt.isNull(_columnIndexOfMessageTag)) {
            _tmpMessageTag = null;
          } else {
            _tmpMessageTag = _stmt.getText(_columnIndexOfMessageTag);
          }
          final Long _tmpOtnReasonId;
          if (_stmt.isNull(_columnIndexOfOtnReasonId)) {
            _tmpOtnReasonId = null;
          } else {
            _tmpOtnReasonId = _stmt.getLong(_columnIndexOfOtnReasonId);
          }
          final Conversation.Id _tmpConversationId;
          final Page.Id _tmpPageId;
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfPageId)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfPageId);
          }
          _tmpPageId = PageTypeConverter.INSTANCE.toId(_tmp_9);
          final User.Id _tmpUserId;
          final String _tmp_10;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _stmt.getText(_columnIndexOfUserId);
          }
          _tmpUserId = UserTypeConverter.INSTANCE.toId(_tmp_10);
          _tmpConversationId = new Conversation.Id(_tmpPageId,_tmpUserId);
          final Sender _tmpSender;
          if (_stmt.isNull(_columnIndexOfSenderId) && _stmt.isNull(_columnIndexOfSenderAvatarUrl)) {
            _tmpSender = null;
          } else {
            final String _tmpId_1;
            if (_stmt.isNull(_columnIndexOfSenderId)) {
              _tmpId_1 = null;
            } else {
              _tmpId_1 = _stmt.getText(_columnIndexOfSenderId);
            }
            final String _tmpAvatarUrl;
            if (_stmt.isNull(_columnIndexOfSenderAvatarUrl)) {
              _tmpAvatarUrl = null;
            } else {
              _tmpAvatarUrl = _stmt.getText(_columnIndexOfSenderAvatarUrl);
            }
            _tmpSender = new Sender(_tmpId_1,_tmpAvatarUrl);
          }
          _item = new Message(_tmpId,_tmpBlockIndex,_tmpClientId,_tmpConversationId,_tmpSender,_tmpDeliveryStatus,_tmpType,_tmpPayload,_tmpReply,_tmpChannelId,_tmpTimestamp,_tmpSortId,_tmpReactionsEmoji,_tmpMId,_tmpMessageTag,_tmpOtnReasonId);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns the messages of a conversation whose type code equals the code for the given type. The
  // SQL has no ORDER BY, so, unlike getAll, the rows come back in whatever order SQLite produces.
  @NonNull
  @Override
  public List<Message> getAllByType(@NonNull final Page.Id pageId, @NonNull final User.Id userId,
      @NonNull final Message.Type type) {
    final String _sql = "SELECT * FROM messages WHERE page_id = ? AND user_id = ? AND type = ?";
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
        _argIndex = 3;
        // The type is bound through fromType as the same integer code the insert adapters store,
        // so the filter compares codes, not enum names.
        _stmt.bindLong(_argIndex, MessageTypeConverter.INSTANCE.fromType(type));
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfBlockIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "block_index");
        final int _columnIndexOfClientId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "client_id");
        final int _columnIndexOfDeliveryStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delivery_status");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfPayload = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "payload");
        final int _columnIndexOfReply = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reply");
        final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lc_channel");
        final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp_ms");
        final int _columnIndexOfSortId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sort_id");
        final int _columnIndexOfReactionsEmoji = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "emojis");
        final int _columnIndexOfMId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "m_id");
        final int _columnIndexOfMessageTag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message_tag");
        final int _columnIndexOfOtnReasonId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "otn_reason_id");
        final int _columnIndexOfPageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "page_id");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_id");
        final int _columnIndexOfSenderId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sender_id");
        final int _columnIndexOfSenderAvatarUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sender_avatar_url");
        final List<Message> _result = new ArrayList<Message>();
        while (_stmt.step()) {
          final Message _item;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfId);
          }
          final Message.Id _tmpId;
          _tmpId = MessageTypeConverter.INSTANCE.toId(_tmp_2);
          final int _tmpBlockIndex;
          _tmpBlockIndex = (int) (_stmt.getLong(_columnIndexOfBlockIndex));
          final String _tmpClientId;
          if (_stmt.isNull(_columnIndexOfClientId)) {
            _tmpClientId = null;
          } else {
            _tmpClientId = _stmt.getText(_columnIndexOfClientId);
          }
          final Message.DeliveryStatus _tmpDeliveryStatus;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfDeliveryStatus));
          _tmpDeliveryStatus = MessageTypeConverter.INSTANCE.toDeliveryStatus(_tmp_3);
          final Message.Type _tmpType;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfType));
          _tmpType = MessageTypeConverter.INSTANCE.toType(_tmp_4);
          final Payload _tmpPayload;
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfPayload)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfPayload);
          }
          _tmpPayload = MessageTypeConverter.INSTANCE.toPayload(_tmp_5);
          final Message.Reply _tmpReply;
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfReply)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfReply);
          }
          _tmpReply = MessageTypeConverter.INSTANCE.toReply(_tmp_6);
          final ChannelId _tmpChannelId;
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfChannelId)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfChannelId);
          }
          _tmpChannelId = ChannelIdTypeConverter.INSTANCE.fromId(_tmp_7);
          final long _tmpTimestamp;
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp);
          final long _tmpSortId;
          _tmpSortId = _stmt.getLong(_columnIndexOfSortId);
          final List<String> _tmpReactionsEmoji;
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfReactionsEmoji)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfReactionsEmoji);
          }
          _tmpReactionsEmoji = StringListTypeConverter.INSTANCE.toStringList(_tmp_8);
          final String _tmpMId;
          if (_stmt.isNull(_columnIndexOfMId)) {
            _tmpMId = null;
          } else {
            _tmpMId = _stmt.getText(_columnIndexOfMId);
          }
          final String _tmpMessageTag;
          if (_stmt.isNull(_columnIndexOfMessageTag)) {
            _tmpMessageTag = null;
          } else {
            _tmpMessageTag = _stmt.getText(_columnIndexOfMessageTag);
          }
          final Long _tmpOtnReasonId;
          if (_stmt.isNull(_columnIndexOfOtnReasonId)) {
            _tmpOtnReasonId = null;
          } else {
            _tmpOtnReasonId = _stmt.getLong(_columnIndexOfOtnReasonId);
          }
          final Conversation.Id _tmpConversationId;
          final Page.Id _tmpPageId;
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfPageId)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfPageId);
          }
          _tmpPageId = PageTypeConverter.INSTANCE.toId(_tmp_9);
          final User.Id _tmpUserId;
          final String _tmp_10;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _stmt.getText(_columnIndexOfUserId);
          }
          _tmpUserId = UserTypeConverter.INSTANCE.toId(_tmp_10);
          _tmpConversationId = new Conversation.Id(_tmpPageId,_tmpUserId);
          final Sender _tmpSender;
          if (_stmt.isNull(_columnIndexOfSenderId) && _stmt.isNull(_columnIndexOfSenderAvatarUrl)) {
            _tmpSender = null;
          } else {
            final String _tmpId_1;
            if (_stmt.isNull(_columnIndexOfSenderId)) {
              _tmpId_1 = null;
            } else {
              _tmpId_1 = _stmt.getText(_columnIndexOfSenderId);
            }
            final String _tmpAvatarUrl;
            if (_stmt.isNull(_columnIndexOfSenderAvatarUrl)) {
              _tmpAvatarUrl = null;
            } else {
              _tmpAvatarUrl = _stmt.getText(_columnIndexOfSenderAvatarUrl);
            }
            _tmpSender = new Sender(_tmpId_1,_tmpAvatarUrl);
          }
          _item = new Message(_tmpId,_tmpBlockIndex,_tmpClientId,_tmpConversationId,_tmpSender,_tmpDeliveryStatus,_tmpType,_tmpPayload,_tmpReply,_tmpChannelId,_tmpTimestamp,_tmpSortId,_tmpReactionsEmoji,_tmpMId,_tmpMessageTag,_tmpOtnReasonId);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Finds every message whose m_id equals the given string, across all conversations and channels,
  // since the query has no page or user filter. A null mId is bound as NULL, and `m_id = NULL` is
  // never true in SQL, so the result is then an empty list rather than the rows whose m_id is
  // NULL.
  @NonNull
  @Override
  public List<Message> getMessagesByMid(@Nullable final String mId) {
    final String _sql = "SELECT * FROM messages WHERE m_id = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (mId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, mId);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfBlockIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "block_index");
        final int _columnIndexOfClientId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "client_id");
        final int _columnIndexOfDeliveryStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delivery_status");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfPayload = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "payload");
        final int _columnIndexOfReply = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reply");
        final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lc_channel");
        final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp_ms");
        final int _columnIndexOfSortId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sort_id");
        final int _columnIndexOfReactionsEmoji = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "emojis");
        final int _columnIndexOfMId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "m_id");
        final int _columnIndexOfMessageTag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message_tag");
        final int _columnIndexOfOtnReasonId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "otn_reason_id");
        final int _columnIndexOfPageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "page_id");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_id");
        final int _columnIndexOfSenderId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sender_id");
        final int _columnIndexOfSenderAvatarUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sender_avatar_url");
        final List<Message> _result = new ArrayList<Message>();
        while (_stmt.step()) {
          final Message _item;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfId);
          }
          final Message.Id _tmpId;
          _tmpId = MessageTypeConverter.INSTANCE.toId(_tmp);
          final int _tmpBlockIndex;
          _tmpBlockIndex = (int) (_stmt.getLong(_columnIndexOfBlockIndex));
          final String _tmpClientId;
          if (_stmt.isNull(_columnIndexOfClientId)) {
            _tmpClientId = null;
          } else {
            _tmpClientId = _stmt.getText(_columnIndexOfClientId);
          }
          final Message.DeliveryStatus _tmpDeliveryStatus;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfDeliveryStatus));
          _tmpDeliveryStatus = MessageTypeConverter.INSTANCE.toDeliveryStatus(_tmp_1);
          final Message.Type _tmpType;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfType));
          _tmpType = MessageTypeConverter.INSTANCE.toType(_tmp_2);
          final Payload _tmpPayload;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfPayload)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfPayload);
          }
          _tmpPayload = MessageTypeConverter.INSTANCE.toPayload(_tmp_3);
          final Message.Reply _tmpReply;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfReply)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfReply);
          }
          _tmpReply = MessageTypeConverter.INSTANCE.toReply(_tmp_4);
          final ChannelId _tmpChannelId;
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfChannelId)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfChannelId);
          }
          _tmpChannelId = ChannelIdTypeConverter.INSTANCE.fromId(_tmp_5);
          final long _tmpTimestamp;
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp);
          final long _tmpSortId;
          _tmpSortId = _stmt.getLong(_columnIndexOfSortId);
          final List<String> _tmpReactionsEmoji;
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfReactionsEmoji)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfReactionsEmoji);
          }
          _tmpReactionsEmoji = StringListTypeConverter.INSTANCE.toStringList(_tmp_6);
          final String _tmpMId;
          if (_stmt.isNull(_columnIndexOfMId)) {
            _tmpMId = null;
          } else {
            _tmpMId = _stmt.getText(_columnIndexOfMId);
          }
          final String _tmpMessageTag;
          if (_stmt.isNull(_columnIndexOfMessageTag)) {
            _tmpMessageTag = null;
          } else {
            _tmpMessageTag = _stmt.getText(_columnIndexOfMessageTag);
          }
          final Long _tmpOtnReasonId;
          if (_stmt.isNull(_columnIndexOfOtnReasonId)) {
            _tmpOtnReasonId = null;
          } else {
            _tmpOtnReasonId = _stmt.getLong(_columnIndexOfOtnReasonId);
          }
          final Conversation.Id _tmpConversationId;
          final Page.Id _tmpPageId;
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfPageId)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfPageId);
          }
          _tmpPageId = PageTypeConverter.INSTANCE.toId(_tmp_7);
          final User.Id _tmpUserId;
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfUserId);
          }
          _tmpUserId = UserTypeConverter.INSTANCE.toId(_tmp_8);
          _tmpConversationId = new Conversation.Id(_tmpPageId,_tmpUserId);
          final Sender _tmpSender;
          if (_stmt.isNull(_columnIndexOfSenderId) && _stmt.isNull(_columnIndexOfSenderAvatarUrl)) {
            _tmpSender = null;
          } else {
            final String _tmpId_1;
            if (_stmt.isNull(_columnIndexOfSenderId)) {
              _tmpId_1 = null;
            } else {
              _tmpId_1 = _stmt.getText(_columnIndexOfSenderId);
            }
            final String _tmpAvatarUrl;
            if (_stmt.isNull(_columnIndexOfSenderAvatarUrl)) {
              _tmpAvatarUrl = null;
            } else {
              _tmpAvatarUrl = _stmt.getText(_columnIndexOfSenderAvatarUrl);
            }
            _tmpSender = new Sender(_tmpId_1,_tmpAvatarUrl);
          }
          _item = new Message(_tmpId,_tmpBlockIndex,_tmpClientId,_tmpConversationId,_tmpSender,_tmpDeliveryStatus,_tmpType,_tmpPayload,_tmpReply,_tmpChannelId,_tmpTimestamp,_tmpSortId,_tmpReactionsEmoji,_tmpMId,_tmpMessageTag,_tmpOtnReasonId);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Looks up one message by id within a conversation. LIMIT 1 together with a single step means at
  // most one row is mapped, and no match returns null.
  @Override
  public Message getMessageById(@NonNull final Message.Id id, @NonNull final Page.Id pageId,
      @NonNull final User.Id userId) {
    // The id is bound in the converter's text form, the same form the insert adapters store. Page
    // and user narrow the match to one conversation.
    final String _sql = "SELECT * FROM messages WHERE id = ? AND page_id = ? AND user_id = ? LIMIT 1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final String _tmp = MessageTypeConverter.INSTANCE.fromId(id);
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
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfBlockIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "block_index");
        final int _columnIndexOfClientId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "client_id");
        final int _columnIndexOfDeliveryStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delivery_status");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfPayload = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "payload");
        final int _columnIndexOfReply = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reply");
        final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lc_channel");
        final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp_ms");
        final int _columnIndexOfSortId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sort_id");
        final int _columnIndexOfReactionsEmoji = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "emojis");
        final int _columnIndexOfMId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "m_id");
        final int _columnIndexOfMessageTag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message_tag");
        final int _columnIndexOfOtnReasonId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "otn_reason_id");
        final int _columnIndexOfPageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "page_id");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_id");
        final int _columnIndexOfSenderId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sender_id");
        final int _columnIndexOfSenderAvatarUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sender_avatar_url");
        final Message _result;
        // Only the first row is read; the statement is closed without stepping further.
        if (_stmt.step()) {
          final Message.Id _tmpId;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfId);
          }
          _tmpId = MessageTypeConverter.INSTANCE.toId(_tmp_3);
          final int _tmpBlockIndex;
          _tmpBlockIndex = (int) (_stmt.getLong(_columnIndexOfBlockIndex));
          final String _tmpClientId;
          if (_stmt.isNull(_columnIndexOfClientId)) {
            _tmpClientId = null;
          } else {
            _tmpClientId = _stmt.getText(_columnIndexOfClientId);
          }
          final Message.DeliveryStatus _tmpDeliveryStatus;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfDeliveryStatus));
          _tmpDeliveryStatus = MessageTypeConverter.INSTANCE.toDeliveryStatus(_tmp_4);
          final Message.Type _tmpType;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_columnIndexOfType));
          _tmpType = MessageTypeConverter.INSTANCE.toType(_tmp_5);
          final Payload _tmpPayload;
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfPayload)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfPayload);
          }
          _tmpPayload = MessageTypeConverter.INSTANCE.toPayload(_tmp_6);
          final Message.Reply _tmpReply;
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfReply)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfReply);
          }
          _tmpReply = MessageTypeConverter.INSTANCE.toReply(_tmp_7);
          final ChannelId _tmpChannelId;
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfChannelId)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfChannelId);
          }
          _tmpChannelId = ChannelIdTypeConverter.INSTANCE.fromId(_tmp_8);
          final long _tmpTimestamp;
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp);
          final long _tmpSortId;
          _tmpSortId = _stmt.getLong(_columnIndexOfSortId);
          final List<String> _tmpReactionsEmoji;
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfReactionsEmoji)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfReactionsEmoji);
          }
          _tmpReactionsEmoji = StringListTypeConverter.INSTANCE.toStringList(_tmp_9);
          final String _tmpMId;
          if (_stmt.isNull(_columnIndexOfMId)) {
            _tmpMId = null;
          } else {
            _tmpMId = _stmt.getText(_columnIndexOfMId);
          }
          final String _tmpMessageTag;
          if (_stmt.isNull(_columnIndexOfMessageTag)) {
            _tmpMessageTag = null;
          } else {
            _tmpMessageTag = _stmt.getText(_columnIndexOfMessageTag);
          }
          final Long _tmpOtnReasonId;
          if (_stmt.isNull(_columnIndexOfOtnReasonId)) {
            _tmpOtnReasonId = null;
          } else {
            _tmpOtnReasonId = _stmt.getLong(_columnIndexOfOtnReasonId);
          }
          final Conversation.Id _tmpConversationId;
          final Page.Id _tmpPageId;
          final String _tmp_10;
          if (_stmt.isNull(_columnIndexOfPageId)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _stmt.getText(_columnIndexOfPageId);
          }
          _tmpPageId = PageTypeConverter.INSTANCE.toId(_tmp_10);
          final User.Id _tmpUserId;
          final String _tmp_11;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _stmt.getText(_columnIndexOfUserId);
          }
          _tmpUserId = UserTypeConverter.INSTANCE.toId(_tmp_11);
          _tmpConversationId = new Conversation.Id(_tmpPageId,_tmpUserId);
          final Sender _tmpSender;
          if (_stmt.isNull(_columnIndexOfSenderId) && _stmt.isNull(_columnIndexOfSenderAvatarUrl)) {
            _tmpSender = null;
          } else {
            final String _tmpId_1;
            if (_stmt.isNull(_columnIndexOfSenderId)) {
              _tmpId_1 = null;
            } else {
              _tmpId_1 = _stmt.getText(_columnIndexOfSenderId);
            }
            final String _tmpAvatarUrl;
            if (_stmt.isNull(_columnIndexOfSenderAvatarUrl)) {
              _tmpAvatarUrl = null;
            } else {
              _tmpAvatarUrl = _stmt.getText(_columnIndexOfSenderAvatarUrl);
            }
            _tmpSender = new Sender(_tmpId_1,_tmpAvatarUrl);
          }
          _result = new Message(_tmpId,_tmpBlockIndex,_tmpClientId,_tmpConversationId,_tmpSender,_tmpDeliveryStatus,_tmpType,_tmpPayload,_tmpReply,_tmpChannelId,_tmpTimestamp,_tmpSortId,_tmpReactionsEmoji,_tmpMId,_tmpMessageTag,_tmpOtnReasonId);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Sets one delivery status on every message of the given type in a conversation, whatever its
  // current status or channel, in a single UPDATE inside a transaction. No id or time bound limits
  // which rows change.
  @Override
  public void setReadStatusForIncoming(@NonNull final Page.Id pageId,
      @NonNull final User.Id userId, @NonNull final Message.Type type,
      @NonNull final Message.DeliveryStatus deliveryStatus) {
    final String _sql = "\n        UPDATE messages\n" +
            "            SET delivery_status = ?\n" +
            "        WHERE page_id = ?\n" +
            "            AND user_id = ?\n" +
            "            AND type = ?\n" +
            "    ";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Placeholders are numbered in the order they appear in the SQL. The new status in SET
        // comes first, so it takes index 1 and the filters take 2 to 4.
        _stmt.bindLong(_argIndex, MessageTypeConverter.INSTANCE.fromDeliveryStatus(deliveryStatus));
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
        _argIndex = 4;
        _stmt.bindLong(_argIndex, MessageTypeConverter.INSTANCE.fromType(type));
        // One step runs the UPDATE. It yields no rows, and the number of changed rows is not
        // returned to the caller.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Marks messages of the given type up to a read position. A row changes only when its id is
  // non-NULL, its id cast to an integer is at most lastReadyByUser, and its status differs from
  // excludeDeliveryStatus. With lastReadyByUser 105 and stored ids "100", "104" and "110", the
  // first two get deliveryStatus unless they already hold the excluded status, and "110" stays as
  // it was.
  @Override
  public void setReadStatusForOutgoing(@NonNull final Page.Id pageId,
      @NonNull final User.Id userId, final long lastReadyByUser, @NonNull final Message.Type type,
      @NonNull final Message.DeliveryStatus deliveryStatus,
      @NonNull final Message.DeliveryStatus excludeDeliveryStatus) {
    final String _sql = "\n        UPDATE messages\n" +
            "            SET delivery_status = ?\n" +
            "        WHERE page_id = ?\n" +
            "            AND user_id = ?\n" +
            "            AND type = ?\n" +
            "            AND id IS NOT NULL\n" +
            "            AND CAST(id AS INTEGER) <= ?\n" +
            "            AND delivery_status != ?\n" +
            "    ";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Six placeholders are bound in SQL order: the new status, then page, user, type, the id
        // bound, and finally the excluded status.
        _stmt.bindLong(_argIndex, MessageTypeConverter.INSTANCE.fromDeliveryStatus(deliveryStatus));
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
        _argIndex = 4;
        _stmt.bindLong(_argIndex, MessageTypeConverter.INSTANCE.fromType(type));
        _argIndex = 5;
        _stmt.bindLong(_argIndex, lastReadyByUser);
        _argIndex = 6;
        _stmt.bindLong(_argIndex, MessageTypeConverter.INSTANCE.fromDeliveryStatus(excludeDeliveryStatus));
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Changes the status of every row sharing the given client_id, in any conversation, since
  // client_id is the only filter. A null clientId binds NULL, which `client_id = ?` never matches,
  // so the call then updates nothing.
  @Override
  public void updateDeliveryStatusForSent(@Nullable final String clientId,
      @NonNull final Message.DeliveryStatus deliveryStatus) {
    final String _sql = "UPDATE messages SET delivery_status = ? WHERE client_id = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, MessageTypeConverter.INSTANCE.fromDeliveryStatus(deliveryStatus));
        _argIndex = 2;
        if (clientId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, clientId);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Uses the same client_id match as updateDeliveryStatusForSent but also overwrites timestamp_ms.
  // sort_id is left unchanged, so reads that order by sort_id keep the row in the same place.
  @Override
  public void updateDeliveryStatusAndTimeStamp(@NonNull final Message.DeliveryStatus deliveryStatus,
      final long timeStamp, @Nullable final String clientId) {
    final String _sql = "\n        UPDATE messages\n" +
            "            SET delivery_status = ?,\n" +
            "                timestamp_ms = ?\n" +
            "        WHERE client_id = ?\n" +
            "    ";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, MessageTypeConverter.INSTANCE.fromDeliveryStatus(deliveryStatus));
        _argIndex = 2;
        _stmt.bindLong(_argIndex, timeStamp);
        _argIndex = 3;
        if (clientId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, clientId);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Replaces the payload of the rows with the given client_id with the serialised image payload.
  // It goes through the same fromPayload converter as the insert adapters, so reads decode the new
  // value with toPayload. A null clientId matches no row.
  @Override
  public void updateImagePayload(@Nullable final String clientId,
      @NonNull final OutPayload.Image payload) {
    final String _sql = "UPDATE messages SET payload = ? WHERE client_id = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final String _tmp = MessageTypeConverter.INSTANCE.fromPayload(payload);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _argIndex = 2;
        if (clientId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, clientId);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Replaces the payload of one message addressed by id, page and user. If no row matches, the
  // UPDATE changes nothing and raises no error.
  @Override
  public void updateMessagePayload(@NonNull final Message.Id id, @NonNull final Page.Id pageId,
      @NonNull final User.Id userId, @NonNull final Payload payload) {
    final String _sql = "UPDATE messages SET payload = ? WHERE id = ? AND page_id = ? AND user_id = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final String _tmp = MessageTypeConverter.INSTANCE.fromPayload(payload);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _argIndex = 2;
        final String _tmp_1 = MessageTypeConverter.INSTANCE.fromId(id);
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp_1);
        }
        _argIndex = 3;
        final String _tmp_2 = PageTypeConverter.INSTANCE.fromId(pageId);
        if (_tmp_2 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp_2);
        }
        _argIndex = 4;
        final String _tmp_3 = UserTypeConverter.INSTANCE.fromId(userId);
        if (_tmp_3 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp_3);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Deletes the messages of one conversation and channel whose id compares at most 0 and whose
  // delivery status differs from excludeDeliveryStatus, so rows holding the excluded status
  // survive. Rows with a NULL id are kept too, because `NULL <= 0` is not true.
  @Override
  public void deleteWithoutId(@NonNull final Page.Id pageId, @NonNull final User.Id userId,
      @NonNull final ChannelId channelId, @NonNull final Message.DeliveryStatus excludeDeliveryStatus) {
    final String _sql = "\n        DELETE FROM messages\n" +
            "            WHERE page_id = ?\n" +
            "            AND user_id = ?\n" +
            "            AND lc_channel = ?\n" +
            "            AND id <= 0\n" +
            "            AND delivery_status != ?\n" +
            "    ";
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
        _argIndex = 2;
        final String _tmp_1 = UserTypeConverter.INSTANCE.fromId(userId);
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp_1);
        }
        _argIndex = 3;
        final String _tmp_2 = ChannelIdTypeConverter.INSTANCE.toId(channelId);
        if (_tmp_2 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp_2);
        }
        _argIndex = 4;
        // The excluded status is bound through the same converter that produced the stored codes,
        // so the inequality compares like with like.
        _stmt.bindLong(_argIndex, MessageTypeConverter.INSTANCE.fromDeliveryStatus(excludeDeliveryStatus));
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Removes every message of one conversation on one channel, regardless of id or status. Messages
  // of the same conversation on other channels stay.
  @Override
  public void delete(@NonNull final Page.Id pageId, @NonNull final User.Id userId,
      @NonNull final ChannelId channelId) {
    final String _sql = "DELETE FROM messages WHERE page_id = ? AND user_id = ? AND lc_channel = ?";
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
        _argIndex = 2;
        final String _tmp_1 = UserTypeConverter.INSTANCE.fromId(userId);
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp_1);
        }
        _argIndex = 3;
        final String _tmp_2 = ChannelIdTypeConverter.INSTANCE.toId(channelId);
        if (_tmp_2 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp_2);
        }
            _stmt.step();
            return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Removes the message with this id in the given conversation; a message with the same id under
  // another page or user is not touched.
  @Override
  public void deleteMessage(@NonNull final Message.Id id, @NonNull final Page.Id pageId,
      @NonNull final User.Id userId) {
    final String _sql = "DELETE FROM messages WHERE id = ? AND page_id = ? AND user_id = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final String _tmp = MessageTypeConverter.INSTANCE.fromId(id);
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
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns no classes because every converter used here is reached through its static INSTANCE,
  // so Room has nothing to hand to this class from outside.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
