/*
 * Maps a Telegram channel to a JSON object and back. doWrite emits the enabled flag and the status
 * value, and doRead collects both from the object before constructing the channel.
 */
package com.evrilin.data.db.converter.lcchannel

import com.evrilin.domain.entity.Conversation
import com.evrilin.moshi.ex.nextByMap
import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

object ConversationTelegramChannelAdapter : Adapter<Conversation.Channel.Telegram> {

	override val name: String get() = "tg"

	override fun JsonWriter.doWrite(value: Conversation.Channel.Telegram) = writeObject {
		name(ENABLED).value(value.enabled)
		name(STATUS).value(value.status.value)
	}

	override fun JsonReader.doRead(): Conversation.Channel.Telegram {
		var enabled: Boolean? = null
		var status: Conversation.Channel.Telegram.Status? = null

		// Status.of turns the stored string back into a status, reversing the value that doWrite
		// wrote.
		val map = mapOf(
			ENABLED to { enabled = nextBoolean() },
			STATUS to { status = Conversation.Channel.Telegram.Status.of(nextString()) }
		)
		beginObject()
		while (hasNext()) {
			nextByMap(map)
		}
		endObject()

		// Nothing is defaulted here, so a stored object lacking either key cannot be read back.
		return Conversation.Channel.Telegram(
			requireNotNull(enabled),
			requireNotNull(status)
		)
	}

	private const val ENABLED = "e"
	private const val STATUS = "st"
}
