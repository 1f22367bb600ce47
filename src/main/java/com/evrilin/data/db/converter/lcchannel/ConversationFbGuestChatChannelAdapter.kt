/*
 * Converts a Facebook guest chat channel to and from a compact JSON object with two short keys,
 * the enabled flag and the status's string value. Reading fills two nullable locals key by key and
 * then builds the channel from them.
 */
package com.evrilin.data.db.converter.lcchannel

import com.evrilin.domain.entity.Conversation
import com.evrilin.moshi.ex.nextByMap
import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

object ConversationFbGuestChatChannelAdapter : Adapter<Conversation.Channel.FbGuestChat> {

	override val name: String get() = "fb_guest_chat"

	override fun JsonWriter.doWrite(value: Conversation.Channel.FbGuestChat) = writeObject {
		name(ENABLED).value(value.enabled)
		name(STATUS).value(value.status.value)
	}

	override fun JsonReader.doRead(): Conversation.Channel.FbGuestChat {
		var enabled: Boolean? = null
		var status: Conversation.Channel.FbGuestChat.Status? = null

		val map = mapOf(
			ENABLED to { enabled = nextBoolean() },
			STATUS to { status = Conversation.Channel.FbGuestChat.Status.of(nextString()) }
		)
		beginObject()
		while (hasNext()) {
			nextByMap(map)
		}
		endObject()

		// Both keys are required. With input such as {"e":true}, status stays null and
		// requireNotNull throws IllegalArgumentException.
		return Conversation.Channel.FbGuestChat(
			requireNotNull(enabled),
			requireNotNull(status)
		)
	}

	private const val ENABLED = "e"
	private const val STATUS = "st"
}
