/*
 * Converts conversation fields for Room: Status to its int value, the channel list to JSON through
 * the shared adapter, and the list alias to its string id.
 */
package com.evrilin.data.db.converter

import androidx.room.TypeConverter
import com.evrilin.domain.entity.Conversation
import com.evrilin.ui.livechat.common.data.ConversationListAliasDbo
import kotlin.jvm.JvmStatic

object ConversationTypeConverter {

	@TypeConverter
	@JvmStatic
	fun toStatus(value: Int?): Conversation.Status {
		// first throws when nothing matches, so a null column, or an int that no Status uses,
		// fails instead of returning null.
		return Conversation.Status.values().first { value != null && it.value == value }
	}

	@TypeConverter
	@JvmStatic
	fun fromStatus(status: Conversation.Status?): Int? {
		return status?.value
	}

	@TypeConverter
	@JvmStatic
	fun toLcChannels(value: String): List<Conversation.Channel> {
		// The !! makes a column whose JSON decodes to null throw.
		return conversationChannelsAdapter.fromJson(value)!!
	}

	@TypeConverter
	@JvmStatic
	fun fromLcChannels(channels: List<Conversation.Channel>): String {
		return conversationChannelsAdapter.toJson(channels)
	}

	@TypeConverter
	@JvmStatic
	fun fromConversationListAliasDbo(alias: ConversationListAliasDbo): String {
		return alias.asStringId()
	}

	@TypeConverter
	@JvmStatic
	fun toConversationListAliasDbo(value: String): ConversationListAliasDbo {
		return ConversationListAliasDbo.fromString(value)
	}

}
