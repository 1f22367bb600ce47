/*
 * Reads an audio payload object and keeps only its url string, sending each field through
 * readFields with a one-entry handler map.
 */
package com.evrilin.data.api.adapter.message.`in`

import jsonreader.readFields
import jsonreader.readString
import eventjson.EventJsonReader
import com.squareup.moshi.JsonReader
import content.AudioContent

object InAudioJsonReader : EventJsonReader<AudioContent> {

    override fun JsonReader.doRead(): AudioContent {
        var url: String? = null

        val fields: Map<String, (JsonReader) -> Unit?> = mapOf(
            "url" to { reader -> url = reader.readString() }
        )

        beginObject()
        while (hasNext()) readFields(fields)
        endObject()

        // A missing url does not fail here, because orEmpty turns null into an empty string.
        return AudioContent(
            url = url.orEmpty()
        )
    }
}
