/*
 * Converts message columns for Room: Id to and from a string, Type and DeliveryStatus to their int
 * values, and payload and reply to JSON through the shared adapters. Nullable values pass through
 * as null.
 */
package com.evrilin.data.db.converter

import androidx.room.TypeConverter
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.Payload
import kotlin.jvm.JvmStatic

object MessageTypeConverter {

	@TypeConverter
	@JvmStatic
	fun toId(value: String?): Message.Id? {
		// toLong parses the column and throws NumberFormatException when the column is not a valid
		// long.
		return value?.let { Message.Id(it.toLong()) }
	}

	@TypeConverter
	@JvmStatic
	fun fromId(id: Message.Id?): String? {
		return id?.asStringId()
	}

	@TypeConverter
	@JvmStatic
	fun toType(value: Int): Message.Type {
		// first throws NoSuchElementException for an int that no Type uses. toDeliveryStatus below
		// behaves the same way.
		return Message.Type.values().first { it.value == value }
	}

	@TypeConverter
	@JvmStatic
	fun fromType(type: Message.Type): Int {
		return type.value
	}

	@TypeConverter
	@JvmStatic
	fun toDeliveryStatus(value: Int): Message.DeliveryStatus {
		return Message.DeliveryStatus.values().first { it.value == value }
	}

	@TypeConverter
	@JvmStatic
	fun fromDeliveryStatus(status: Message.DeliveryStatus): Int {
		return status.value
	}

	@TypeConverter
	@JvmStatic
	fun toPayload(value: String?): Payload? {
		return value?.let { payloadAdapter.fromJson(it) }
	}

	@TypeConverter
	@JvmStatic
	fun fromPayload(value: Payload?): String? {
		return value?.let { payloadAdapter.toJson(it) }
	}

	@TypeConverter
	@JvmStatic
	fun toReply(value: String?): Message.Reply? {
		return value?.let { replyAdapter.fromJson(it) }
	}

	@TypeConverter
	@JvmStatic
	fun fromReply(value: Message.Reply?): String? {
		return value?.let { replyAdapter.toJson(it) }
	}
}
