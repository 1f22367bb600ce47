/*
 * Writes one MessageSendDataDto into the messageSendData table as the binding half of an insert
 * adapter: q supplies the INSERT OR REPLACE text and j fills its twenty placeholders from the DTO
 * and its message. Nested values such as additional data, payload, reply and reactions become JSON
 * text first, and nullable fields are bound as SQL NULL. The Moshi instance used for additional
 * data comes from the owning repository's lazyMoshi.
 */
package app.conversation4;

import app.ui.attachments.ComposeUtils;
import app.common.util.AppHelpers;
import bg.LimiterMapper;
import com.google.android.gms.internal.measurement.z3_2;
import com.evrilin.ui.livechat.conversation.base.data.MessageSendDataDto;
import app.messaging.DeliveryStatus;
import app.messaging.Message2;
import app.messaging.MessageDirection;
import app.messaging.Reply;
import app.messaging.Sender;
import pagejson.MoshiWrapper;
import pagejson.PageAbilityCodec;
import pagejson.PageAdapters;
import app.data.model.PageUserId;
import androidx.sqlite.SQLiteStatement;

import java.util.List;

public final class MessageSendDataInsertAdapter extends z3_2 {
	/**
	 * The owning repository; j fetches Moshi through its lazyMoshi on each call.
	 */
	public final MessageSendDataRepository repository;

	public MessageSendDataInsertAdapter(MessageSendDataRepository repository) {
		this.repository = repository;
	}

	@Override
	public final void j(SQLiteStatement statement, Object dto) {
		statement.getClass();
		((MessageSendDataDto) dto).getClass();
		// Placeholder numbers follow the column list in q, so sendId is 1 and sender_avatar_url is
		// 20; adding a column means updating both places.
		statement.bindLong(1, ((MessageSendDataDto) dto).getSendId());
		MoshiWrapper moshiWrapper = (MoshiWrapper) repository.lazyMoshi.getValue();
		MessageSendDataDto.AdditionalData additionalData = ((MessageSendDataDto) dto).getAdditionalData();
		String additionalDataJson;
		// When there is no additional data the column gets SQL NULL, not the JSON literal null.
		if (additionalData != null) {
			additionalDataJson = moshiWrapper.moshi.adapter(MessageSendDataDto.AdditionalData.class).toJson(additionalData);
		} else {
                        moshiWrapper.getClass();
                        additionalDataJson = null;
		}
		if (additionalDataJson == null) {
			statement.bindNull(2);
		} else {
			statement.bindText(2, additionalDataJson);
		}
		Message2 message = ((MessageSendDataDto) dto).getMessage();
		String id = AppHelpers.messageIdToString(message.messageId);
		if (id == null) {
			statement.bindNull(3);
		} else {
			statement.bindText(3, id);
		}
                statement.bindLong(4, message.blockIndex);
                String clientId = message.clientId;
                if (clientId == null) {
			statement.bindNull(5);
		} else {
			statement.bindText(5, clientId);
		}
		// A null deliveryStatus or messageType makes getClass throw NullPointerException, with the
		// earlier placeholders already bound.
		DeliveryStatus deliveryStatus = message.deliveryStatus;
		deliveryStatus.getClass();
		statement.bindLong(6, deliveryStatus.code);
		MessageDirection messageType = message.messageType;
		messageType.getClass();
		statement.bindLong(7, messageType.code);
		String payload = AppHelpers.toJsonString(message.payload);
		if (payload == null) {
			statement.bindNull(8);
		} else {
			statement.bindText(8, payload);
		}
		Reply reply = message.reply;
		String replyJson;
		if (reply != null) {
			replyJson = PageAdapters.userAdapter.toJson(reply);
		} else {
			replyJson = null;
		}
		if (replyJson == null) {
			statement.bindNull(9);
		} else {
			statement.bindText(9, replyJson);
		}
                // lc_channel, page_id and user_id go through bindText with no null branch.
                statement.bindText(10, ComposeUtils.channelName(message.channelId));
                statement.bindLong(11, message.timestamp);
                statement.bindLong(12, message.sortId);
                List reactions = message.reactions;
                // Reactions are stored in the emojis column as JSON text, and a null result from
                // the adapter is bound as NULL.
                String reactionsJson = PageAdapters.stringListAdapter.toJson(reactions);
		if (reactionsJson == null) {
			statement.bindNull(13);
		} else {
			statement.bindText(13, reactionsJson);
		}
                String externalId = message.externalId;
                if (externalId == null) {
			statement.bindNull(14);
		} else {
			statement.bindText(14, externalId);
		}
                String messageTag = message.messageTag;
                if (messageTag == null) {
			statement.bindNull(15);
		} else {
			statement.bindText(15, messageTag);
		}
                Long otnReasonId = message.otnReasonId;
                if (otnReasonId == null) {
			statement.bindNull(16);
		} else {
			statement.bindLong(16, otnReasonId.longValue());
		}
		// The conversation id supplies both page_id and user_id, converted to text by the same
		// helpers the mark-read update uses, so stored ids match the form that update compares
		// against.
		PageUserId pageUserId = message.conversationId;
                statement.bindText(17, PageAbilityCodec.idToString(pageUserId.pageId));
                statement.bindText(18, LimiterMapper.userIdToString(pageUserId.userId));
                Sender sender = message.sender;
                // Without a sender, both sender columns are NULL. With one, sender.id is bound as
                // is and only the avatar URL may be NULL.
                if (sender != null) {
			statement.bindText(19, sender.id);
			String avatarUrl = sender.avatarUrl;
			if (avatarUrl == null) {
				statement.bindNull(20);
			} else {
				statement.bindText(20, avatarUrl);
			}
		} else {
			statement.bindNull(19);
			statement.bindNull(20);
		}
	}

	@Override
	public final String q() {
		// INSERT OR REPLACE deletes a row that clashes on a unique key and writes this one instead
		// of failing.
		return "INSERT OR REPLACE INTO `messageSendData` (`sendId`,`additionalData`,`id`,`block_index`,`client_id`,`delivery_status`,`type`,`payload`,`reply`,`lc_channel`,`timestamp_ms`,`sort_id`,`emojis`,`m_id`,`message_tag`,`otn_reason_id`,`page_id`,`user_id`,`sender_id`,`sender_avatar_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	}
}
