/*
 * Parses one outgoing JSON text object into an OutTextPayload with an optional "mid" and a
 * required "text".
 */
package com.evrilin.data.api.adapter.message.out.plainmodel

import com.squareup.moshi.JsonReader
import jsonreader.EventJsonReader
import jsonutil.readField
import jsonutil.readString
import model.OutTextPayload

internal object OutTextJsonReader : EventJsonReader<OutTextPayload> {

    override fun JsonReader.doRead(): OutTextPayload {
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

        // requireNotNull throws IllegalArgumentException if "text" never appeared, so an object
        // lacking it yields no payload.
        return OutTextPayload(
            mid = mid,
            text = requireNotNull(text),
        )
    }
}
