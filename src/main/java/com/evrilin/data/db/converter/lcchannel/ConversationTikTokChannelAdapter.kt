/*
 * Stores a TikTok channel as a short-keyed JSON object holding an enabled boolean and a status
 * string. It restores the channel by reading every key in the object before checking that both
 * were present.
 */
package com.evrilin.data.db.converter.lcchannel

import com.evrilin.domain.entity.Conversation
import com.evrilin.moshi.ex.nextByMap
import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

object ConversationTikTokChannelAdapter : Adapter<Conversation.Channel.TikTok> {

	override val name: String get() = "tt"

	override fun JsonWriter.doWrite(value: Conversation.Channel.TikTok) = writeObject {
		name(ENABLED).value(value.enabled)
		name(STATUS).value(value.status.value)
	}

	override fun JsonReader.doRead(): Conversation.Channel.TikTok {
		var enabled: Boolean? = null
		var status: Conversation.Channel.TikTok.Status? = null

		val map = mapOf(
			ENABLED to { enabled = nextBoolean() },
			STATUS to { status = Conversation.Channel.TikTok.Status.of(nextString()) }
		)
		beginObject()
		while (hasNext()) {
			nextByMap(map)
		}
		endObject()

		// A missing e or st leaves its local null, and requireNotNull then throws
		// IllegalArgumentException rather than returning a channel.
		return Conversation.Channel.TikTok(
			requireNotNull(enabled),
			requireNotNull(status)
		)
	}

	private const val ENABLED = "e"
	private const val STATUS = "st"
}
