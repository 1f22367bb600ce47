/*
 * Reads a fallback payload object into title and url through a handler map passed to readFields,
 * then builds FallbackContent from them.
 */
package com.evrilin.data.api.adapter.message.`in`

import jsonreader.readFields
import jsonreader.readString
import eventjson.EventJsonReader
import com.squareup.moshi.JsonReader
import content.FallbackContent

object InFallbackJsonReader : EventJsonReader<FallbackContent> {

    override fun JsonReader.doRead(): FallbackContent {
        var title: String? = null
        var url: String? = null

        val fields: Map<String, (JsonReader) -> Unit?> = mapOf(
            "title" to { reader -> title = reader.readString() },
            "url" to { reader -> url = reader.readString() },
        )

        beginObject()
        while (hasNext()) readFields(fields)
        endObject()

        // Title is mandatory, so requireNotNull throws IllegalArgumentException when it never
        // appeared; url may stay null.
        return FallbackContent(
            url = url,
            title = requireNotNull(title),
        )
    }
}
