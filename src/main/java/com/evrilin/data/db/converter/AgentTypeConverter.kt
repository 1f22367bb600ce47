/*
 * Maps Agent.Id to and from its string column for Room, and passes null through in both
 * directions.
 */
package com.evrilin.data.db.converter

import androidx.room.TypeConverter
import com.evrilin.domain.entity.Agent
import kotlin.jvm.JvmStatic

object AgentTypeConverter {

	@TypeConverter
	@JvmStatic
	fun toId(value: String?): Agent.Id? {
		return value?.let { Agent.Id(it) }
	}

	@TypeConverter
	@JvmStatic
	fun fromId(id: Agent.Id?): String? {
		return id?.asStringId()
	}
}
