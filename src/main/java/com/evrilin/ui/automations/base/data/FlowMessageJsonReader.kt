/*
 * Moshi adapter that decodes a flow message object into the FlowMessageDto subtype named by its
 * "type" field: text, delay, attachment or question. It reads the type from a peeked copy, then
 * passes the untouched reader to that subtype's adapter; any other type is skipped whole and
 * becomes Unknown. Writing always throws.
 */
package com.evrilin.ui.automations.base.data

import com.evrilin.data.api.dto.flow.FlowMessageDto
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import json.JsonHelpers
import kotlin.LazyThreadSafetyMode

class FlowMessageJsonReader(private val moshi: Moshi) {

    private val adapters: Map<String, () -> JsonAdapter<out FlowMessageDto>> by lazy(LazyThreadSafetyMode.NONE) {
        mapOf(
            "text" to { moshi.adapter(FlowMessageDto.Text::class.java) },
            "delay" to { moshi.adapter(FlowMessageDto.Delay::class.java) },
            "attachment" to { moshi.adapter(FlowMessageDto.Attachment::class.java) },
            "question" to { moshi.adapter(FlowMessageDto.Question::class.java) }
        )
    }

    @FromJson
    fun fromJson(jsonReader: JsonReader): FlowMessageDto {
        val options = JsonReader.Options.of("type")
        // Reads the "type" discriminator from a peeked copy so the original reader stays untouched
        val reader = jsonReader.peekJson()
        reader.beginObject()
        var type: String? = null
        while (reader.hasNext()) {
            // If "type" appears more than once, the last value read wins.
            if (reader.selectName(options) == 0) {
                type = JsonHelpers.nextNullableString(reader)
                continue
            }
            JsonHelpers.skipField(reader)
        }
        reader.endObject()
        val adapterFactory = adapters[type]
        if (adapterFactory != null) {
            return adapterFactory().fromJson(jsonReader) ?: FlowMessageDto.Unknown
        }
        // Skipping the whole object on the original reader leaves the stream positioned after this
        // value for the enclosing parser.
        jsonReader.skipValue()
        return FlowMessageDto.Unknown
    }

    @ToJson
    fun toJson(value: FlowMessageDto): String {
        throw UnsupportedOperationException()
    }
}
