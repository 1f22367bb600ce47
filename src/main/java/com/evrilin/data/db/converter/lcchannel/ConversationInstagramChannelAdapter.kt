/*
 * Serializes an Instagram channel as a JSON object with the keys e and st, and parses it back.
 * Each key read inside the object is matched against a table of lambdas that store the value in
 * local variables.
 */
package com.evrilin.data.db.converter.lcchannel

import com.evrilin.domain.entity.Conversation
import com.evrilin.moshi.ex.nextByMap
import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

object ConversationInstagramChannelAdapter : Adapter<Conversation.Channel.Instagram> {

	override val name: String get() = "ig"

	override fun JsonWriter.doWrite(value: Conversation.Channel.Instagram) = writeObject {
		name(ENABLED).value(value.enabled)
		name(STATUS).value(value.status.value)
	}

	override fun JsonReader.doRead(): Conversation.Channel.Instagram {
		var enabled: Boolean? = null
		var status: Conversation.Channel.Instagram.Status? = null

		// The lambdas capture the vars declared above, so this map has to be built on each call
		// rather than held in a field of the object.
		val map = mapOf(
			ENABLED to { enabled = nextBoolean() },
			STATUS to { status = Conversation.Channel.Instagram.Status.of(nextString()) }
		)
		beginObject()
		while (hasNext()) {
			nextByMap(map)
		}
		endObject()

		return Conversation.Channel.Instagram(
			requireNotNull(enabled),
			requireNotNull(status)
		)
	}

	private const val ENABLED = "e"
	private const val STATUS = "st"
}
