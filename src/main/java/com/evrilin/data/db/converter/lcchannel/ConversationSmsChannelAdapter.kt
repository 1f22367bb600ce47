/*
 * Reads and writes an SMS channel as a two-key JSON object, with the enabled flag under e and the
 * status under st. The status is written as its value string and rebuilt through Status.of.
 */
package com.evrilin.data.db.converter.lcchannel

import com.evrilin.domain.entity.Conversation
import com.evrilin.moshi.ex.nextByMap
import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

object ConversationSmsChannelAdapter : Adapter<Conversation.Channel.Sms> {

	override val name: String get() = "sms"

	override fun JsonWriter.doWrite(value: Conversation.Channel.Sms) = writeObject {
		name(ENABLED).value(value.enabled)
		name(STATUS).value(value.status.value)
	}

	override fun JsonReader.doRead(): Conversation.Channel.Sms {
		var enabled: Boolean? = null
		var status: Conversation.Channel.Sms.Status? = null

		val map = mapOf(
			ENABLED to { enabled = nextBoolean() },
			STATUS to { status = Conversation.Channel.Sms.Status.of(nextString()) }
		)
		// The loop runs until hasNext reports the end of the object, so the keys may arrive in
		// either order. endObject then consumes the closing brace.
		beginObject()
		while (hasNext()) {
			nextByMap(map)
		}
		endObject()

		return Conversation.Channel.Sms(
			requireNotNull(enabled),
			requireNotNull(status)
		)
	}

	private const val ENABLED = "e"
	private const val STATUS = "st"
}
