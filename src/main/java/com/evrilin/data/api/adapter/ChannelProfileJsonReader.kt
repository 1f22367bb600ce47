/*
 * Turns a channel profile JSON object into one ChannelBo subtype through Moshi's @FromJson hook.
 * The key of the outer object names the channel type, and fromJson passes the reader, now at that
 * key's value, to a private reader for that type. Each private reader walks the nested object with
 * a map from field name to a lambda that stores the value in a local. It then checks the required
 * fields with requireNotNull and builds the result, with opt-in set to true when "opt_in" is
 * absent.
 */
package com.evrilin.data.api.adapter

import com.evrilin.domain.entity.ChannelBo
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson
import json.readField as dispatchField
import json.nextNullableString
import logging.LogForest

internal object ChannelProfileJsonReader {

    /**
     * Returns null when the outer object has no recognised key, for example {} or {"viber":
     * {...}}. When several recognised keys appear, each one is parsed and the last one wins, so
     * {"sms": {...}, "email": {...}} yields an Email.
     */
    @FromJson
    fun fromJson(reader: JsonReader): ChannelBo? {

        var objectValue: ChannelBo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (val name = reader.nextName()) {
                "email" -> {
                    objectValue = readEmailChannel(reader)
                }
                "facebook" -> {
                    objectValue = readFbChannel(reader)
                }
                "sms" -> {
                    objectValue = readSmsChannel(reader)
                }
                "telegram" -> {
                    objectValue = readTelegramChannel(reader)
                }
                "instagram" -> {
                    objectValue = readInstagramChannel(reader)
                }
                "whatsapp" -> {
                    objectValue = readWhatsappChannel(reader)
                }
                "tiktok" -> {
                    objectValue = readTikTokChannel(reader)
                }
                "fb_guest" -> {
                    objectValue = readGuestChannel(reader)
                }
                else -> {
                    // readJsonValue consumes the unknown value while logging it, which leaves the
                    // reader at the next key; otherwise the next nextName call would meet a value
                    // token instead of a name.
                    LogForest.forest.warn("Profile channel: unknown type: $name", "object" to reader.readJsonValue().toString())
                }
            }
        }
        reader.endObject()
        return objectValue
    }

    private fun readEmailChannel(reader: JsonReader): ChannelBo.Email {
        // An absent "opt_in" means opted in; only an explicit false turns it off.
        var optIn = true
        var email: String? = null
        // The lambdas close over the locals above, so whichever field name the loop meets writes
        // straight into email or optIn, and the order of fields in the JSON does not matter.
        val fieldsReader = mapOf(
            "email" to { email = reader.nextNullableString() },
            "opt_in" to { optIn = reader.nextBoolean() },
        )
        reader.beginObject()
        while (reader.hasNext()) {
            reader.dispatchField(fieldsReader)
        }
        reader.endObject()
        // requireNotNull throws IllegalArgumentException when "email" never set a value, which
        // aborts the parse of the whole profile.
        return ChannelBo.Email(
            hasOptIn = optIn,
            email = requireNotNull(email),
        )
    }

    private fun readFbChannel(reader: JsonReader): ChannelBo.Facebook {
        var optIn = true
        var id: Long? = null
        val fieldsReader = mapOf(
            "id" to { id = reader.nextLong() },
            "opt_in" to { optIn = reader.nextBoolean() },
        )
        reader.beginObject()
        while (reader.hasNext()) {
            reader.dispatchField(fieldsReader)
        }
        reader.endObject()
        return ChannelBo.Facebook(
            hasOptIn = optIn,
            id = requireNotNull(id),
        )
    }


    private fun readGuestChannel(reader: JsonReader): ChannelBo.Guest {
        var id: Long? = null
        var name: String? = null
        var parentId: Long? = null
        // createdAt stays 0 when "created_at" is missing, while id and name are required.
        var createdAt = 0L
        // There is no "opt_in" entry here, because hasOptIn is fixed to true below. "parent_id"
        // checks for a JSON null token first because nextLong does not accept null, so
        // {"parent_id": null} leaves parentId null instead of failing.
        val fieldsReader = mapOf(
            "id" to { id = reader.nextLong() },
            "name" to { name = reader.nextString() },
            "parent_id" to { parentId = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull<Long>() else reader.nextLong() },
            "created_at" to { createdAt = reader.nextLong() },
        )
        reader.beginObject()
        while (reader.hasNext()) {
            reader.dispatchField(fieldsReader)
        }
        reader.endObject()
        return ChannelBo.Guest(
            hasOptIn = true,
            id = requireNotNull(id),
            name = requireNotNull(name),
            parentId = parentId,
            createdAt = createdAt,
        )
    }

    private fun readInstagramChannel(reader: JsonReader): ChannelBo.Instagram {
        var optIn = true
        var id: Long? = null
        var username: String? = null
        val fieldsReader = mapOf(
            "id" to { id = reader.nextLong() },
            "opt_in" to { optIn = reader.nextBoolean() },
            "username" to { username = reader.nextNullableString() },
        )
        reader.beginObject()
        while (reader.hasNext()) {
            reader.dispatchField(fieldsReader)
        }
        reader.endObject()
        return ChannelBo.Instagram(
            hasOptIn = optIn,
            id = requireNotNull(id),
            username = username,
        )
    }

    /**
     * Unlike the numeric ids of Facebook, Instagram and Telegram, WhatsApp ids are read with
     * nextString, which also returns a JSON number in its string form.
     */
    private fun readWhatsappChannel(reader: JsonReader): ChannelBo.WhatsApp {
        var optIn = true
        var id: String? = null
        val fieldsReader = mapOf(
            "id" to { id = reader.nextString() },
            "opt_in" to { optIn = reader.nextBoolean() },
        )
        reader.beginObject()
        while (reader.hasNext()) {
            reader.dispatchField(fieldsReader)
        }
        reader.endObject()
        return ChannelBo.WhatsApp(
            hasOptIn = optIn,
            id = requireNotNull(id),
        )
    }

    /**
     * The id is read with nextNullableString, yet requireNotNull below still rejects a profile
     * whose id is null, while username may stay null.
     */
    private fun readTikTokChannel(reader: JsonReader): ChannelBo.TikTok {
        var optIn = true
        var id: String? = null
        var username: String? = null
        val fieldsReader = mapOf(
            "id" to { id = reader.nextNullableString() },
            "opt_in" to { optIn = reader.nextBoolean() },
            "username" to { username = reader.nextNullableString() },
        )
        reader.beginObject()
        while (reader.hasNext()) {
            reader.dispatchField(fieldsReader)
        }
        reader.endObject()
        return ChannelBo.TikTok(
            hasOptIn = optIn,
            id = requireNotNull(id),
            username = username,
        )
    }

    private fun readTelegramChannel(reader: JsonReader): ChannelBo.Telegram {
        var optIn = true
        var id: Long? = null
        var username: String? = null
        val fieldsReader = mapOf(
            "id" to { id = reader.nextLong() },
            "opt_in" to { optIn = reader.nextBoolean() },
            "username" to { username = reader.nextNullableString() },
        )
        reader.beginObject()
        while (reader.hasNext()) {
            reader.dispatchField(fieldsReader)
        }
        reader.endObject()
        return ChannelBo.Telegram(
            hasOptIn = optIn,
            id = requireNotNull(id),
            username = username,
        )
    }

    /**
     * "phone" is required; if the key is missing, requireNotNull throws.
     */
    private fun readSmsChannel(reader: JsonReader): ChannelBo.Sms {
        var optIn = true
        var phone: String? = null
        val fieldsReader = mapOf(
            "phone" to { phone = reader.nextString() },
            "opt_in" to { optIn = reader.nextBoolean() },
        )
        reader.beginObject()
        while (reader.hasNext()) {
            reader.dispatchField(fieldsReader)
        }
        reader.endObject()
        return ChannelBo.Sms(
            hasOptIn = optIn,
            phone = requireNotNull(phone),
        )
    }

    /**
     * Ignores the channel argument and returns the same constant string for every subtype.
     */
    @ToJson
    fun toJson(channel: ChannelBo): String {
        return "profile#channel"
    }
}
