/*
 * Parses one JSON object into a TextPayload, where "mid" is optional but "text" is required.
 */
package com.evrilin.data.api.adapter.message.`in`

import com.squareup.moshi.JsonReader
import jsonreader.EventJsonReader
import jsonutil.readField
import jsonutil.readString
import model.TextPayload

internal object InTextJsonReader : EventJsonReader<TextPayload> {

    override fun JsonReader.doRead(): TextPayload {
        var text: String? = null
        var mid: String? = null
        val fieldReaders = mapOf(
            "text" to { text = readString() },
            "mid" to { mid = readString() },
        )

        beginObject()
        while (hasNext()) {
            readField(fieldReaders)
        }
        endObject()

        // requireNotNull throws IllegalArgumentException when no "text" field was read, so a
        // message without text produces no payload instead of an empty one.
        return TextPayload(
            mid = mid,
            text = requireNotNull(text),
        )
    }
}
