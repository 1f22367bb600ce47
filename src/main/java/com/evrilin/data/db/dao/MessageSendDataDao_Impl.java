/*
 * Stores and reads MessageSendDataDto rows in the messageSendData table through Room, flattening
 * each entry's Message, its Conversation.Id and its Sender into twenty columns. add, the two
 * delivery-status updates and delete each run through DBUtil.performBlocking on a writable
 * connection inside a transaction, and getMessageSendData reads one row through the same blocking
 * call. observeSendId and observeMessageSendData instead return Flows built with
 * FlowUtil.createFlow over the messageSendData table, so Room re-runs them whenever that table
 * changes, including after the writes made here. The insert column list, the bind indexes and the
 * column names read back by the two row readers must stay in step with one another. All of them
 * share the singleton converters plus one MessageSendAdditionalDataTypeConverter instance that is
 * fetched lazily from the database.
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
import com.evrilin.data.db.converter.MessageSendAdditionalDataTypeConverter;
import com.evrilin.data.db.converter.MessageTypeConverter;
import com.evrilin.data.db.converter.PageTypeConverter;
import com.evrilin.data.db.converter.StringListTypeConverter;
import com.evrilin.data.db.converter.UserTypeConverter;
import com.evrilin.domain.entity.ChannelId;
import com.evrilin.domain.entity.Conversation;
import com.evrilin.domain.entity.Message;
import com.evrilin.domain.entity.Page;
import com.evrilin.domain.entity.Payload;
import com.evrilin.domain.entity.Sender;
import com.evrilin.domain.entity.User;
import com.evrilin.ui.livechat.conversation.base.data.MessageSendDataDto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Each method prepares and closes its own statement, so an instance keeps no per-query state
 * beyond the insert adapter and the cached additional-data converter.
 */
public final class MessageSendDataDao_Impl implements MessageSendDataDao {
  /**
   * Supplies every connection used here, the invalidation source for both Flows, and the provided
   * converter instance.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every add call; its bind method maps one DTO onto
   * the twenty placeholders of its INSERT statement.
   */
  private final EntityInsertAdapter<MessageSendDataDto> __insertAdapterOfMessageSendDataDto;

  /**
   * Non-final and null until the first call to the synchronized getter at the bottom, which is the
   * only path the code uses to read it.
   */
  private MessageSendAdditionalDataTypeConverter __messageSendAdditionalDataTypeConverter;

  /**
   * Only stores the database and builds the adapter; the additional-data converter is not
   * requested here, so the database does not need to supply it until the first bind or read.
   */
  public MessageSendDataDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfMessageSendDataDto = new EntityInsertAdapter<MessageSendDataDto>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE makes SQLite delete any existing row that conflicts on a uniqueness
        // constraint and insert the new one instead of failing, so add also acts as an overwrite.
        // The twenty placeholders are matched by position to bind indexes 1 to 20, so adding or
        // moving a column means changing this list, bind and both readers together.
        return "INSERT OR REPLACE INTO `messageSendData` (`sendId`,`additionalData`,`id`,`block_index`,`client_id`,`delivery_status`,`type`,`payload`,`reply`,`lc_channel`,`timestamp_ms`,`sort_id`,`emojis`,`m_id`,`message_tag`,`otn_reason_id`,`page_id`,`user_id`,`sender_id`,`sender_avatar_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the placeholders in column order. For each nullable text value, the value or its
      // converter result is tested first and NULL is bound in its place, so a null never reaches
      // bindText.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final MessageSendDataDto entity) {
        // sendId is bound as a plain long; observeSendId reports the largest stored value and
        // observeMessageSendData orders by it.
        statement.bindLong(1, entity.getSendId());
        // Additional data is the one field converted through the database-provided converter
        // instance; every other field uses a converter's static INSTANCE.
        final String _tmp = __messageSendAdditionalDataTypeConverter().fromReply(entity.getAdditionalData());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp);
        }
        // From here on, the nested Message fills columns 3 to 20, including its nested
        // Conversation.Id and Sender.
        final Message _tmpMessage = entity.getMessage();
        final String _tmp_1 = MessageTypeConverter.INSTANCE.fromId(_tmpMessage.getId());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp_1);
        }
        statement.bindLong(4, _tmpMessage.getBlockIndex());
        if (_tmpMessage.getClientId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmpMessage.getClientId());
        }
        // Delivery status and type are stored as integers; the readers turn them back through
        // toDeliveryStatus and toType after an int cast, so the stored numbers must fit in an int.
        statement.bindLong(6, MessageTypeConverter.INSTANCE.fromDeliveryStatus(_tmpMessage.getDeliveryStatus()));
        statement.bindLong(7, MessageTypeConverter.INSTANCE.fromType(_tmpMessage.getType()));
        final String _tmp_2 = MessageTypeConverter.INSTANCE.fromPayload(_tmpMessage.getPayload());
        if (_tmp_2 == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp_2);
        }
        final String _tmp_3 = MessageTypeConverter.INSTANCE.fromReply(_tmpMessage.getReply());
        if (_tmp_3 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_3);
        }
        // The channel is written with toId and read back with fromId, and observeMessageSendData
        // uses toId again to build its lc_channel argument, so written and queried values match.
        final String _tmp_4 = ChannelIdTypeConverter.INSTANCE.toId(_tmpMessage.getChannelId());
        if (_tmp_4 == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp_4);
        }
        // timestamp_ms starts as the message's timestamp; updateDeliveryStatusAndTimestamp can
        // overwrite it later without touching sort_id.
        statement.bindLong(11, _tmpMessage.getTimestamp());
        statement.bindLong(12, _tmpMessage.getSortId());
        final String _tmp_5 = StringListTypeConverter.INSTANCE.fromStringList(_tmpMessage.getReactionsEmoji());
        if (_tmp_5 == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, _tmp_5);
        }
        if (_tmpMessage.getMId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, _tmpMessage.getMId());
        }
        if (_tmpMessage.getMessageTag() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, _tmpMessage.getMessageTag());
        }
        // otnReasonId is a boxed Long: null becomes SQL NULL here, and the readers turn NULL back
        // into a null Long rather than 0.
        if (_tmpMessage.getOtnReasonId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, _tmpMessage.getOtnReasonId());
        }
        // The conversation id is split into page_id and user_id, the two columns
        // observeMessageSendData filters on.
        final Conversation.Id _tmpConversationId = _tmpMessage.getConversationId();
        final String _tmp_6 = PageTypeConverter.INSTANCE.fromId(_tmpConversationId.getPageId());
        if (_tmp_6 == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, _tmp_6);
        }
        final String _tmp_7 = UserTypeConverter.INSTANCE.fromId(_tmpConversationId.getUserId());
        if (_tmp_7 == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, _tmp_7);
        }
        // A null Sender binds NULL to both sender columns. The readers rebuild a Sender only when
        // at least one of those columns is non-NULL, so a Sender whose id and avatar URL are both
        // null reads back as a null Sender.
        final Sender _tmpSender = _tmpMessage.getSender();
        if (_tmpSender != null) {
          if (_tmpSender.getId() == null) {
            statement.bindNull(19);
          } else {
            statement.bindText(19, _tmpSender.getId());
          }
          if (_tmpSender.getAvatarUrl() == null) {
            statement.bindNull(20);
          } else {
            statement.bindText(20, _tmpSender.getAvatarUrl());
          }
        } else {
          statement.bindNull(19);
          statement.bindNull(20);
        }
      }
    };
  }

  @Override
  public void add(@NonNull final MessageSendDataDto messageSendDataDto) {
    // The flags request a writable connection inside a transaction. The lambda must return a
    // value, so it returns null after the adapter runs the insert on that connection.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfMessageSendDataDto.insert(_connection, messageSendDataDto);
      return null;
    });
  }

  @Override
  @NonNull
  public Flow<Long> observeSendId() {
    // MAX over an empty table still yields one row holding NULL, so the Flow emits null until the
    // first add. With sendIds 2 and 9 stored it emits 9.
    final String _sql = "SELECT MAX(sendId) FROM messageSendData";
    // Passing the table name makes Room run the lambda again each time messageSendData is
    // invalidated, so every add, update or delete leads to a fresh emission.
    return FlowUtil.createFlow(__db, false, new String[] {"messageSendData"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final Long _result;
        // A missing row and a NULL maximum both end as a null result.
        if (_stmt.step()) {
          if (_stmt.isNull(0)) {
            _result = null;
          } else {
            _result = (long) (_stmt.getLong(0));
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
  @NonNull
  public Flow<List<MessageSendDataDto>> observeMessageSendData(@NonNull final Page.Id pageId,
      @NonNull final User.Id userId, @NonNull final ChannelId channelId) {
    // DESC puts the highest sendId first, so rows with sendIds 3, 7 and 5 come out as 7, 5, 3. All
    // three filters are equality tests, and a NULL on either side of "=" is never true in SQL, so
    // any argument that converts to null gives an empty list.
    final String _sql = "SELECT * FROM messageSendData WHERE page_id = ? AND user_id = ? AND lc_channel = ? ORDER BY sendId DESC";
    return FlowUtil.createFlow(__db, false, new String[] {"messageSendData"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Arguments are bound by position in the order their placeholders appear: page, user, then
        // channel.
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
        // SELECT * leaves column positions to the table, so each index is looked up by name once
        // per run, before the row loop. getColumnIndexOrThrow fails the query if a named column no
        // longer exists.
        final int _columnIndexOfSendId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sendId");
        final int _columnIndexOfAdditionalData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "additionalData");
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
        // No matching rows yields an empty list, never null.
        final List<MessageSendDataDto> _result = new ArrayList<MessageSendDataDto>();
        // Each step moves to the next row in the ORDER BY order and adds one DTO for it, so the
        // list keeps that order.
        while (_stmt.step()) {
          final MessageSendDataDto _item;
          final long _tmpSendId;
          _tmpSendId = _stmt.getLong(_columnIndexOfSendId);
          final MessageSendDataDto.AdditionalData _tmpAdditionalData;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfAdditionalData)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfAdditionalData);
          }
          // The converter is called even when the column is NULL and then receives null, so any
          // null handling for additional data rests on that converter.
          _tmpAdditionalData = __messageSendAdditionalDataTypeConverter().toReply(_tmp_3);
          final Message _tmpMessage;
          final Message.Id _tmpId;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfId);
          }
          _tmpId = MessageTypeConverter.INSTANCE.toId(_tmp_4);
          final int _tmpBlockIndex;
          // The cast keeps only the low 32 bits, so a stored block_index outside the int range
          // would read back as a different number.
          _tmpBlockIndex = (int) (_stmt.getLong(_columnIndexOfBlockIndex));
          final String _tmpClientId;
          if (_stmt.isNull(_columnIndexOfClientId)) {
            _tmpClientId = null;
          } else {
            _tmpClientId = _stmt.getText(_columnIndexOfClientId);
          }
          final Message.DeliveryStatus _tmpDeliveryStatus;
          // The integer written by fromDeliveryStatus in bind is turned back into a status here.
          _tmpDeliveryStatus = MessageTypeConverter.INSTANCE.toDeliveryStatus((int) (_stmt.getLong(_columnIndexOfDeliveryStatus)));
          final Message.Type _tmpType;
          _tmpType = MessageTypeConverter.INSTANCE.toType((int) (_stmt.getLong(_columnIndexOfType)));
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
          // The emoji list comes back through toStringList from the single text column that
          // fromStringList wrote.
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
          // The conversation id is rebuilt from the two columns it was split into in bind.
          _tmpConversationId = new Conversation.Id(_tmpPageId, _tmpUserId);
          final Sender _tmpSender;
          // Sender is null only when both columns are NULL; if just one is set, the Sender still
          // gets built, with its other field null.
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
            _tmpSender = new Sender(_tmpId_1, _tmpAvatarUrl);
          }
          // Arguments follow the Message constructor's order, which differs from the column order,
          // so a new field must be placed by the constructor's signature here and by its column
          // position in bind.
          _tmpMessage = new Message(_tmpId, _tmpBlockIndex, _tmpClientId, _tmpConversationId, _tmpSender, _tmpDeliveryStatus, _tmpType, _tmpPayload, _tmpReply, _tmpChannelId, _tmpTimestamp, _tmpSortId, _tmpReactionsEmoji, _tmpMId, _tmpMessageTag, _tmpOtnReasonId);
          // The DTO pairs the sendId with the rebuilt Message and the converted additional data,
          // in the order this constructor takes them.
          _item = new MessageSendDataDto(_tmpSendId, _tmpMessage, _tmpAdditionalData);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Runs blocking on a read-only connection without a transaction. Returns null when no row
   * matches, which includes every call with a null clientId, since "client_id = NULL" never
   * matches.
   */
  @Override
  @Nullable
  public MessageSendDataDto getMessageSendData(@Nullable final String clientId) {
    final String _sql = "SELECT * FROM messageSendData WHERE client_id = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (clientId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, clientId);
        }
        // These name-based lookups and the row decoding below repeat the ones in
        // observeMessageSendData, so a column change has to be made in both readers.
        final int _columnIndexOfSendId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sendId");
        final int _columnIndexOfAdditionalData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "additionalData");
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
        final MessageSendDataDto _result;
        // Only one step is taken, so if several rows share a client_id, just the first one SQLite
        // returns is read.
        if (_stmt.step()) {
          final long _tmpSendId;
          _tmpSendId = _stmt.getLong(_columnIndexOfSendId);
          final MessageSendDataDto.AdditionalData _tmpAdditionalData;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfAdditionalData)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfAdditionalData);
          }
          // As in observeMessageSendData, a NULL additionalData column reaches the converter as
          // null.
          _tmpAdditionalData = __messageSendAdditionalDataTypeConverter().toReply(_tmp);
          final Message _tmpMessage;
          final Message.Id _tmpId;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfId);
          }
          _tmpId = MessageTypeConverter.INSTANCE.toId(_tmp_1);
          final int _tmpBlockIndex;
          _tmpBlockIndex = (int) (_stmt.getLong(_columnIndexOfBlockIndex));
          final String _tmpClientId;
          if (_stmt.isNull(_columnIndexOfClientId)) {
            _tmpClientId = null;
          } else {
            _tmpClientId = _stmt.getText(_columnIndexOfClientId);
          }
          final Message.DeliveryStatus _tmpDeliveryStatus;
          _tmpDeliveryStatus = MessageTypeConverter.INSTANCE.toDeliveryStatus((int) (_stmt.getLong(_columnIndexOfDeliveryStatus)));
          final Message.Type _tmpType;
          _tmpType = MessageTypeConverter.INSTANCE.toType((int) (_stmt.getLong(_columnIndexOfType)));
          final Payload _tmpPayload;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfPayload)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfPayload);
          }
          _tmpPayload = MessageTypeConverter.INSTANCE.toPayload(_tmp_2);
          final Message.Reply _tmpReply;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfReply)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfReply);
          }
          _tmpReply = MessageTypeConverter.INSTANCE.toReply(_tmp_3);
          final ChannelId _tmpChannelId;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfChannelId)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfChannelId);
          }
          _tmpChannelId = ChannelIdTypeConverter.INSTANCE.fromId(_tmp_4);
          final long _tmpTimestamp;
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp);
          final long _tmpSortId;
          _tmpSortId = _stmt.getLong(_columnIndexOfSortId);
          final List<String> _tmpReactionsEmoji;
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfReactionsEmoji)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfReactionsEmoji);
          }
          _tmpReactionsEmoji = StringListTypeConverter.INSTANCE.toStringList(_tmp_5);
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
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfPageId)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfPageId);
          }
          _tmpPageId = PageTypeConverter.INSTANCE.toId(_tmp_6);
          final User.Id _tmpUserId;
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfUserId);
          }
          _tmpUserId = UserTypeConverter.INSTANCE.toId(_tmp_7);
          _tmpConversationId = new Conversation.Id(_tmpPageId, _tmpUserId);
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
            _tmpSender = new Sender(_tmpId_1, _tmpAvatarUrl);
          }
          _tmpMessage = new Message(_tmpId, _tmpBlockIndex, _tmpClientId, _tmpConversationId, _tmpSender, _tmpDeliveryStatus, _tmpType, _tmpPayload, _tmpReply, _tmpChannelId, _tmpTimestamp, _tmpSortId, _tmpReactionsEmoji, _tmpMId, _tmpMessageTag, _tmpOtnReasonId);
          _result = new MessageSendDataDto(_tmpSendId, _tmpMessage, _tmpAdditionalData);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Sets the status on every row with this client_id. A null clientId or an unknown id changes
   * nothing, and no row count is returned, so the caller cannot tell the two apart. Any change
   * invalidates the table and makes both Flows emit again.
   */
  @Override
  public void updateDeliveryStatus(@Nullable final String clientId,
      @NonNull final Message.DeliveryStatus deliveryStatus) {
    final String _sql = "UPDATE messageSendData SET delivery_status = ? WHERE client_id = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The status is bound first because its placeholder comes before the WHERE placeholder in
        // the SQL.
        _stmt.bindLong(_argIndex, MessageTypeConverter.INSTANCE.fromDeliveryStatus(deliveryStatus));
        _argIndex = 2;
        if (clientId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, clientId);
        }
        // One step runs the UPDATE; it produces no result rows to read.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Same matching rules as updateDeliveryStatus, but it also replaces timestamp_ms in the same
   * statement, so both fields change together on each matched row.
   */
  @Override
  public void updateDeliveryStatusAndTimestamp(@Nullable final String clientId,
      @NonNull final Message.DeliveryStatus deliveryStatus, final long timestamp) {
    final String _sql = "UPDATE messageSendData SET delivery_status = ?, timestamp_ms = ? WHERE client_id = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, MessageTypeConverter.INSTANCE.fromDeliveryStatus(deliveryStatus));
        _argIndex = 2;
        // The timestamp is stored unchanged as a long into timestamp_ms.
        _stmt.bindLong(_argIndex, timestamp);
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

  @Override
  public void delete(@NonNull final List<String> clientIds) {
    // The SQL text is built before the lambda because the placeholder count depends on the list:
    // three ids give "IN (?,?,?)".
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM messageSendData WHERE client_id IN (");
    final int _inputSize = clientIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Binds each element in list order, advancing the index once per element, so the number of
        // bound values equals the placeholder count. A null element binds NULL, which never
        // matches any row.
        for (String _item : clientIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        // A single step runs the whole DELETE for every id in the list at once.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Names the converter classes the database must supply instances of; only the additional-data
   * converter appears, because every other converter here is reached through its static INSTANCE.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.asList(MessageSendAdditionalDataTypeConverter.class);
  }

  /**
   * Lazily fetches the database's converter instance and caches it in the field. Synchronized, so
   * concurrent first calls from blocking queries and Flows do the lookup once and then all read
   * the same cached instance.
   */
  private synchronized MessageSendAdditionalDataTypeConverter __messageSendAdditionalDataTypeConverter(
      ) {
    if (__messageSendAdditionalDataTypeConverter == null) {
      __messageSendAdditionalDataTypeConverter = __db.getTypeConverter(MessageSendAdditionalDataTypeConverter.class);
    }
    return __messageSendAdditionalDataTypeConverter;
  }
}
