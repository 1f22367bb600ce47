/*
 * Decodes a channel JSON object into one of the Conversation.Channel subtypes, chosen by its
 * "type" string. fromJson first scans a peeked copy of the reader to find that string. It then
 * hands the untouched original reader to the matching private reader function, which consumes the
 * whole object and builds the subtype. Each reader function collects fields into nullable locals
 * through a name-to-lambda map driven by nextByMap, and fails if a required field never appeared.
 * Unrecognised types are logged, consumed and returned as Unknown.
 */
package com.evrilin.data.api.adapter

import com.evrilin.domain.entity.Conversation
import com.evrilin.moshi.ex.nextByMap
import com.evrilin.moshi.ex.nextStringOrNull
import com.evrilin.moshi.ex.skipNameAndValue
import com.evrilin.timber.Timber
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

object ChannelJsonReader {

    /**
     * The channel argument is ignored, so every subtype, Unknown included, serialises to the same
     * fixed string and none of its fields reach the output.
     */
    @ToJson
    fun toJson(@Suppress("UNUSED_PARAMETER") channel: Conversation.Channel) =
        "conversation#channel"

    @FromJson
    fun fromJson(reader: JsonReader): Conversation.Channel {
        // Stays null when no "type" name is found in the object; a null then falls through to the
        // Unknown branch below.
        var type: String? = null

        // Look ahead for the "type" field without consuming the original reader
        val options = JsonReader.Options.of("type")
        // Moshi's peekJson reads ahead on an independent cursor, so the original reader stays at
        // the start of the object. Every reader function needs that, because it calls beginObject
        // itself; scanning the real reader here would leave nothing for them to read.
        reader.peekJson()!!.apply {
            beginObject()
            while (hasNext()) {
                // selectName gives 0 for "type" and -1 for any other name. On -1 Moshi leaves the
                // name unconsumed, so the else branch has to skip both the name and its value.
                when (selectName(options)) {
                    0 -> type = nextStringOrNull()
                    else -> skipNameAndValue()
                }
            }
            // This closes only the peeked copy; the original reader has not moved.
            endObject()
        }

        // Matching is exact and case-sensitive, so "Telegram" or "sms " would land in the Unknown
        // branch.
        return when (type) {
            "telegram" -> readTelegramChannel(reader)
            "instagram" -> readInstagramChannel(reader)
            "facebook" -> readFbChannel(reader)
            "facebook_guest_chat" -> readFbGuestChatChannel(reader)
            "whatsapp" -> readWhatsappChannel(reader)
            "sms" -> readSmsChannel(reader)
            "tiktok" -> readTikTokChannel(reader)
            else -> {
                // readJsonValue consumes the whole object from the real reader, so the stream is
                // past it when this adapter returns. The same parsed value is also what gets
                // logged.
                Timber.w(
                    "LiveChat channel: unknown type: $type",
                    "object" to reader.readJsonValue().toString()
                )
                // When "type" was missing entirely, the Unknown carries "..." rather than null.
                Conversation.Channel.Unknown(type ?: "...")
            }
        }
    }

    /**
     * Facebook is the only subtype that also needs "opt_in". All three fields are required,
     * whatever order they arrive in.
     */
    private fun readFbChannel(reader: JsonReader): Conversation.Channel.Facebook {
        var enabled: Boolean? = null
        var status: Conversation.Channel.Facebook.Status? = null
        var isOptIn: Boolean? = null

        // Each lambda reads the value at the reader's current position and stores it in a captured
        // local, so the order of fields in the JSON does not matter.
        val map = mapOf(
            "enabled" to { enabled = reader.nextBoolean() },
            "status" to { status = Conversation.Channel.Facebook.Status.of(reader.nextString()) },
            "opt_in" to { isOptIn = reader.nextBoolean() },
        )

        reader.apply {
            beginObject()
            while (hasNext()) {
                nextByMap(map)
            }
            endObject()
        }

        // requireNotNull throws IllegalArgumentException for any field that never appeared. For
        // example, {"type":"facebook","enabled":true,"status":"x"} fails here because "opt_in" is
        // absent.
        return Conversation.Channel.Facebook(
            enabled = requireNotNull(enabled),
            status = requireNotNull(status),
            optIn = requireNotNull(isOptIn),
        )
    }

    /**
     * Same scheme as readFbChannel, but only "enabled" and "status" are read, and both are
     * required.
     */
    private fun readSmsChannel(reader: JsonReader): Conversation.Channel.Sms {
        var enabled: Boolean? = null
        var status: Conversation.Channel.Sms.Status? = null

        val map = mapOf(
            "enabled" to { enabled = reader.nextBoolean() },
            "status" to { status = Conversation.Channel.Sms.Status.of(reader.nextString()) }
        )

        reader.apply {
            beginObject()
            while (hasNext()) {
                nextByMap(map)
            }
            endObject()
        }

        return Conversation.Channel.Sms(
            enabled = requireNotNull(enabled),
            status = requireNotNull(status),
        )
    }

    private fun readFbGuestChatChannel(reader: JsonReader): Conversation.Channel.FbGuestChat {
        var enabled: Boolean? = null
        var status: Conversation.Channel.FbGuestChat.Status? = null

        val map = mapOf(
            "enabled" to { enabled = reader.nextBoolean() },
            "status" to { status = Conversation.Channel.FbGuestChat.Status.of(reader.nextString()) }
        )

        reader.apply {
            beginObject()
            while (hasNext()) {
                nextByMap(map)
            }
            endObject()
        }

        return Conversation.Channel.FbGuestChat(
            enabled = requireNotNull(enabled),
            status = requireNotNull(status),
        )
    }

    /**
     * Identical in shape to readSmsChannel; only the Status type used to convert the status string
     * differs.
     */
    private fun readWhatsappChannel(reader: JsonReader): Conversation.Channel.Whatsapp {
        var enabled: Boolean? = null
        var status: Conversation.Channel.Whatsapp.Status? = null

        val map = mapOf(
            "enabled" to { enabled = reader.nextBoolean() },
            "status" to { status = Conversation.Channel.Whatsapp.Status.of(reader.nextString()) }
        )

        reader.apply {
            beginObject()
            while (hasNext()) {
                nextByMap(map)
            }
            endObject()
        }

        return Conversation.Channel.Whatsapp(
            enabled = requireNotNull(enabled),
            status = requireNotNull(status),
        )
    }

    private fun readInstagramChannel(reader: JsonReader): Conversation.Channel.Instagram {
        var enabled: Boolean? = null
        var status: Conversation.Channel.Instagram.Status? = null

        val map = mapOf(
            "enabled" to { enabled = reader.nextBoolean() },
            "status" to { status = Conversation.Channel.Instagram.Status.of(reader.nextString()) }
        )

        reader.apply {
            beginObject()
            while (hasNext()) {
                nextByMap(map)
            }
            endObject()
        }

        return Conversation.Channel.Instagram(
            enabled = requireNotNull(enabled),
            status = requireNotNull(status),
        )
    }

    private fun readTelegramChannel(reader: JsonReader): Conversation.Channel.Telegram {
        var enabled: Boolean? = null
        var status: Conversation.Channel.Telegram.Status? = null

        val map = mapOf(
            "enabled" to { enabled = reader.nextBoolean() },
            "status" to { status = Conversation.Channel.Telegram.Status.of(reader.nextString()) }
        )

        reader.apply {
            beginObject()
            while (hasNext()) {
                nextByMap(map)
            }
            endObject()
        }

        return Conversation.Channel.Telegram(
            enabled = requireNotNull(enabled),
            status = requireNotNull(status),
        )
    }

    /**
     * Like the other two-field readers, this fails in requireNotNull when either "enabled" or
     * "status" is absent.
     */
    private fun readTikTokChannel(reader: JsonReader): Conversation.Channel.TikTok {
        var enabled: Boolean? = null
        var status: Conversation.Channel.TikTok.Status? = null

        val map = mapOf(
            "enabled" to { enabled = reader.nextBoolean() },
            "status" to { status = Conversation.Channel.TikTok.Status.of(reader.nextString()) }
        )

        reader.apply {
            beginObject()
            while (hasNext()) {
                nextByMap(map)
            }
            endObject()
        }

        return Conversation.Channel.TikTok(
            enabled = requireNotNull(enabled),
            status = requireNotNull(status),
        )
    }
}
