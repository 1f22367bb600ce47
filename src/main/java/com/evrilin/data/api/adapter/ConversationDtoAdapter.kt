/*
 * Wraps another Moshi adapter for ConversationDto so that only a JSON object reaches the delegate.
 * A JSON null yields null, and any other token is read, logged and turned into null rather than
 * failing the whole parse. Writing goes straight to the delegate.
 */
package com.evrilin.data.api.adapter

import com.evrilin.data.api.dto.ConversationDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import logging.Logs

internal class ConversationDtoAdapter(
    private val delegate: JsonAdapter<ConversationDto>,
) : JsonAdapter<ConversationDto>() {

    override fun fromJson(reader: JsonReader): ConversationDto? {
        return when (val token = reader.peek()) {
            JsonReader.Token.BEGIN_OBJECT -> delegate.fromJson(reader)
            JsonReader.Token.NULL -> reader.nextNull()

            else -> {
                // Reading the whole value moves the reader past it, so parsing can go on with the
                // next element.
                val value = reader.readJsonValue()
                Logs.logger.i("ConversationDto: unexpected token [$token], value $value")

                // skip
                null
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: ConversationDto?) {
        delegate.toJson(writer, value)
    }
}
