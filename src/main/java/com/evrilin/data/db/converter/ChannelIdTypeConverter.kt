/*
 * Stores a ChannelId as its name, and stores a list of them as one semicolon-joined string.
 */
package com.evrilin.data.db.converter

import androidx.room.TypeConverter
import com.evrilin.domain.entity.ChannelId
import kotlin.jvm.JvmStatic

object ChannelIdTypeConverter {

	@TypeConverter
	@JvmStatic
	fun toId(value: ChannelId): String {
		return value.name
	}

	@TypeConverter
	@JvmStatic
	fun fromId(value: String): ChannelId {
		return ChannelId.of(value)
	}

	@TypeConverter
	@JvmStatic
	fun toIds(values: List<ChannelId>): String {
		return values.joinToString(separator = ";") { it.name }
	}

	@TypeConverter
	@JvmStatic
	fun fromIds(value: String): List<ChannelId> {
		// An empty column gives an empty list, because splitting "" would yield one blank element.
		// For example, "A;B" yields two ids.
		return if (value.isEmpty()) emptyList() else value.split(";").map { ChannelId.of(it) }
	}
}
