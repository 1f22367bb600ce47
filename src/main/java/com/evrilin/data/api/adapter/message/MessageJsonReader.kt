/*
 * Turns one message JSON object into MessageDto in two passes. fromJson first scans a peeked copy
 * of the object for its "type" field without advancing the real reader. It then hands the real
 * reader and that type to readMessage, which reads the fields and passes the "model" value to
 * MessageModelJsonReader along with the type and the payload adapters. A JSON null, a missing or
 * null type, or a model that yields null gives null instead of a message. toJson returns a fixed
 * string.
 */
package com.evrilin.data.api.adapter.message

import com.evrilin.data.api.dto.AgentDto
import com.evrilin.data.api.dto.MessageDto
import com.evrilin.data.api.dto.MessageModelDto
import com.evrilin.data.api.dto.message.payload.InMessageModelDto
import com.evrilin.data.api.dto.message.payload.OutMessageModelDto
import com.evrilin.data.api.dto.message.payload.SystemMessageModelDto
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson
import json.nextNullableLong
import json.nextNullableString
import json.skipField
import logging.LogForest

object MessageJsonReader {

    @FromJson
    fun fromJson(
        reader: JsonReader,
        agentAdapter: JsonAdapter<AgentDto>,
        inPayloadAdapter: JsonAdapter<InMessageModelDto>,
        outPayloadAdapter: JsonAdapter<OutMessageModelDto>,
        systemPayloadAdapter: JsonAdapter<SystemMessageModelDto>,
    ): MessageDto? {
        // The null token is consumed before returning, so the enclosing array or object can
        // continue with the next value.
        if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
            LogForest.warn("ApiMessage json reader: skipping null...")
            return null
        }

        // peek (copy) type
        var type: String? = null
        val typeOptions = JsonReader.Options.of("type")
        // peekJson gives an independent reader over the same value. The loop below can therefore
        // read the whole object while the real reader stays before its opening brace for
        // readMessage.
        reader.peekJson().run {
            beginObject()
            while (hasNext()) {
                when (selectName(typeOptions)) {
                    0 -> type = nextNullableString()
                    else -> skipField()
                }
            }
            endObject()
        }

        type ?: run {
            // readJsonValue consumes the object on the real reader while logging it, so the stream
            // is already past this message when null is returned.
            LogForest.warn("ApiMessage: @null type, object ${reader.readJsonValue()}")
            return null
        }

        return readMessage(reader, type, agentAdapter, inPayloadAdapter, outPayloadAdapter, systemPayloadAdapter)
    }

    private fun readMessage(
        reader: JsonReader,
        type: String,
        agentAdapter: JsonAdapter<AgentDto>,
        inPayloadAdapter: JsonAdapter<InMessageModelDto>,
        outPayloadAdapter: JsonAdapter<OutMessageModelDto>,
        systemPayloadAdapter: JsonAdapter<SystemMessageModelDto>,
    ): MessageDto? {
        var messageId: Long? = null
        var pageId: String? = null
        var userId: String? = null
        var model: MessageModelDto? = null
        // timestamp and sortId default to 0 when their keys are absent. Unlike message_id, their
        // values must be numbers, because nextLong fails on null.
        var timestamp = 0L
        var sortId = 0L
        var emojis: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Branch indexes follow the order of MESSAGE_NAMES, so inserting a name there shifts
            // every later branch.
            when (reader.selectName(MESSAGE_NAMES)) {
                0 -> messageId = reader.nextNullableLong()
                1 -> pageId = reader.nextString()
                2 -> userId = reader.nextString()
                3 -> model = MessageModelJsonReader.read(
                    reader,
                    type,
                    agentAdapter,
                    inPayloadAdapter,
                    outPayloadAdapter,
                    systemPayloadAdapter,
                )
                4 -> timestamp = reader.nextLong()
                5 -> sortId = reader.nextLong()
                6 -> {
                    val items = ArrayList<String>()
                    reader.beginArray()
                    while (reader.hasNext()) {
                        reader.nextString()?.let { items.add(it) }
                    }
                    reader.endArray()
                    emojis = items
                }
                else -> reader.skipField()
            }
        }
        reader.endObject()

        // A missing model key, or a model the delegate returned as null, drops the whole message.
        model ?: return null

        // page_id and user_id must both have been read, or requireNotNull throws
        // IllegalArgumentException.
        return MessageDto(
            id = messageId,
            pageId = requireNotNull(pageId),
            userId = requireNotNull(userId),
            type = type,
            model = model,
            timestamp = timestamp,
            sortId = sortId,
            reactionsEmoji = emojis,
        )
    }

    @ToJson
    fun toJson(message: MessageDto): String = "api_message"

    private val MESSAGE_NAMES = JsonReader.Options.of(
        "message_id", "page_id", "user_id", "model", "timestamp", "sort_id", "emojis",
    )
}
