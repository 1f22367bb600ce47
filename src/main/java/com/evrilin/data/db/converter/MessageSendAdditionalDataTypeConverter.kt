/*
 * Converts MessageSendDataDto.AdditionalData to and from a JSON string column using the Moshi
 * instance passed in, and keeps null as null.
 */
package com.evrilin.data.db.converter

import androidx.room.TypeConverter
import com.evrilin.ui.livechat.conversation.base.data.MessageSendDataDto
import com.squareup.moshi.Moshi

class MessageSendAdditionalDataTypeConverter(private val moshi: Moshi) {

	@TypeConverter
	fun toReply(value: String?): MessageSendDataDto.AdditionalData? {
		// The adapter is looked up from moshi on every call.
		return value?.let { moshi.adapter(MessageSendDataDto.AdditionalData::class.java).fromJson(it) }
	}

	@TypeConverter
	fun fromReply(value: MessageSendDataDto.AdditionalData?): String? {
		return value?.let { moshi.adapter(MessageSendDataDto.AdditionalData::class.java).toJson(it) }
	}
}
