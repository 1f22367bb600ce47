/*
 * Wraps the generated WhatsappHeaderDto adapter. A header value that is not a JSON object, such as
 * a string, array or null, is skipped and read as null instead of failing the parse, which also
 * leaves the reader on the next value. Objects, and all writing, go straight to the delegate.
 */
package com.evrilin.data.api.adapter.message.out

import com.evrilin.data.api.dto.message.payload.OutMessageModelDto.WhatsappHeaderDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

internal class WhatsappHeaderDtoAdapter(
    private val delegate: JsonAdapter<WhatsappHeaderDto>
) : JsonAdapter<WhatsappHeaderDto>() {

    override fun fromJson(reader: JsonReader): WhatsappHeaderDto? {
        if (reader.peek() != JsonReader.Token.BEGIN_OBJECT) {
            reader.skipValue()
            return null
        }
        return delegate.fromJson(reader)
    }

    override fun toJson(writer: JsonWriter, value: WhatsappHeaderDto?) {
        delegate.toJson(writer, value)
    }
}
