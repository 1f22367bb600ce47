/*
 * Reads and writes PublishFlowDto.Message polymorphically, choosing the concrete subtype from the
 * object's "type" field. On read, a peeked copy of the reader scans the object for "type" first,
 * then the matching subtype adapter consumes the real reader from the start of the object. On
 * write, the runtime subtype picks the adapter.
 */
package com.evrilin.data.api.dto.flow

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson

class PublishFlowMessageJsonAdapter(
    private val moshi: Moshi,
) {

    @FromJson
    fun fromJson(reader: JsonReader): PublishFlowDto.Message? {
        val options = JsonReader.Options.of("type")
        // Peek ahead for the "type" field without consuming the original reader
        val nextName = reader.peekJson().let {
            it.beginObject()
            var result: String? = null
            while (it.hasNext()) {
                // selectName returns 0 only for "type"; every other name and its value are
                // skipped.
                if (it.selectName(options) == 0) {
                    // An explicit null type leaves result null, which falls into the else branch.
                    result = if (it.peek() == JsonReader.Token.NULL) it.nextNull<String>() else it.nextString()
                } else {
                    it.skipName()
                    it.skipValue()
                }
            }
            it.endObject()
            result
        }

        // For example, {"type":"delay",...} is parsed by the Delay adapter; a missing, null or
        // unknown type returns null.
        return when (nextName) {
            "text" -> {
                moshi.adapter(PublishFlowDto.Message.Text::class.java).fromJson(reader)
            }
            "delay" -> {
                moshi.adapter(PublishFlowDto.Message.Delay::class.java).fromJson(reader)
            }
            "attachment" -> {
                moshi.adapter(PublishFlowDto.Message.Attachment::class.java).fromJson(reader)
            }
            "question" -> {
                moshi.adapter(PublishFlowDto.Message.Question::class.java).fromJson(reader)
            }
            else -> {
                // The object must still be consumed so the surrounding reader continues at the
                // next value.
                reader.skipValue()
                null
            }
        }
    }

    @ToJson
    fun toJson(writer: JsonWriter, value: PublishFlowDto.Message) {
        // The when is used as a value with no else, so the four branches must cover every Message
        // subtype.
        return when (value) {
            is PublishFlowDto.Message.Text -> {
                moshi.adapter(PublishFlowDto.Message.Text::class.java).toJson(writer, value)
            }
            is PublishFlowDto.Message.Delay -> {
                moshi.adapter(PublishFlowDto.Message.Delay::class.java).toJson(writer, value)
            }
            is PublishFlowDto.Message.Attachment -> {
                moshi.adapter(PublishFlowDto.Message.Attachment::class.java).toJson(writer, value)
            }
            is PublishFlowDto.Message.Question -> {
                moshi.adapter(PublishFlowDto.Message.Question::class.java).toJson(writer, value)
            }
        }
    }
}
