/*
 * Turns a Message2 into the 18 parameters of an INSERT OR REPLACE on the messages table. j binds
 * each value at the position of its column in the list that q returns, so parameter 1 is id and
 * parameter 18 is sender_avatar_url; the two methods must change together. Nullable values are
 * bound as SQL NULL. Nested values such as the payload, the reply and the reactions are serialized
 * to text first.
 */
package app.conversation4;

import app.common.util.AppHelpers;
import app.data.model.PageUserId;
import app.messaging.DeliveryStatus;
import app.messaging.Message2;
import app.messaging.MessageDirection;
import app.messaging.Reply;
import app.messaging.Sender;
import app.ui.attachments.ComposeUtils;
import bg.LimiterMapper;
import com.google.android.gms.internal.measurement.z3_2;
import pagejson.PageAbilityCodec;
import pagejson.PageAdapters;
import androidx.sqlite.SQLiteStatement;

public final class MessageInsertAdapter extends z3_2 {
  @Override
  public void j(SQLiteStatement statement, Object entity) {
    // Each getClass call here only forces a NullPointerException when its receiver is null, so a
    // null statement, entity, delivery status or type fails at its check instead of being bound.
    statement.getClass();
    entity.getClass();
    Message2 message = (Message2) entity;

    String messageId = AppHelpers.messageIdToString(message.getMessageId());
    if (messageId == null) {
      statement.bindNull(1);
    } else {
      statement.bindText(1, messageId);
    }

    statement.bindLong(2, message.getBlockIndex());

    String clientId = message.getClientId();
    if (clientId == null) {
      statement.bindNull(3);
    } else {
      statement.bindText(3, clientId);
    }

    DeliveryStatus deliveryStatus = message.getDeliveryStatus();
    deliveryStatus.getClass();
    statement.bindLong(4, deliveryStatus.getValue());

    MessageDirection type = message.getType();
    type.getClass();
    statement.bindLong(5, type.getValue());

    String payload = AppHelpers.toJsonString(message.getPayload());
    if (payload == null) {
      statement.bindNull(6);
    } else {
      statement.bindText(6, payload);
    }

    Reply reply = message.getReply();
    // A missing reply is stored as NULL and is never passed to the adapter.
    String replyStr = reply != null ? PageAdapters.userAdapter.toJson(reply) : null;
    if (replyStr == null) {
      statement.bindNull(7);
    } else {
      statement.bindText(7, replyStr);
    }

    statement.bindText(8, ComposeUtils.channelName(message.getChannelId()));
    statement.bindLong(9, message.getTimestamp());
    statement.bindLong(10, message.getSortId());

    String emoji = PageAdapters.stringListAdapter.toJson(message.getReactions());
    if (emoji == null) {
      statement.bindNull(11);
    } else {
      statement.bindText(11, emoji);
    }

    String mId = message.getExternalId();
    if (mId == null) {
      statement.bindNull(12);
    } else {
      statement.bindText(12, mId);
    }

    String messageTag = message.getMessageTag();
    if (messageTag == null) {
      statement.bindNull(13);
    } else {
      statement.bindText(13, messageTag);
    }

    Long otnReasonId = message.getOtnReasonId();
    if (otnReasonId == null) {
      statement.bindNull(14);
    } else {
      statement.bindLong(14, (long) otnReasonId);
    }

    // The conversation id is read without a null check and split in two. Its page part is
    // converted with the same codec used for page ids, and its user part is unwrapped.
    PageUserId pageUserId = message.getConversationId();

    String pageId = PageAbilityCodec.idToString(pageUserId.getPageId());

    statement.bindText(15,pageId);
    statement.bindText(16,LimiterMapper.unwrapValue(pageUserId.getUserId()));


    Sender sender = message.getSender();
    // Without a sender, both sender columns become NULL. With one, its id fills parameter 17, and
    // the avatar column is NULL only when the URL is missing.
    if(sender!=null){
      statement.bindText(17,sender.getId());
      String url = sender.getAvatarUrl();
      if(url ==null) statement.bindNull(18);
      else statement.bindText(18,url);
    }
    else {
      statement.bindNull(17);
      statement.bindNull(18);
    }


  }

  /**
   * INSERT OR REPLACE makes SQLite replace a row that collides on a unique or primary key, instead
   * of failing the insert.
   */
  @Override
  public String q() {
    return "INSERT OR REPLACE INTO `messages` (`id`,`block_index`,`client_id`,`delivery_status`,`type`,`payload`,`reply`,`lc_channel`,`timestamp_ms`,`sort_id`,`emojis`,`m_id`,`message_tag`,`otn_reason_id`,`page_id`,`user_id`,`sender_id`,`sender_avatar_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }
}
