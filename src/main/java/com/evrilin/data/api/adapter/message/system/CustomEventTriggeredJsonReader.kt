/*
 * Reads one JSON object into a CustomEventTriggered, keeping only a required title.
 */
package com.evrilin.data.api.adapter.message.system

import jsonutils.JsonFieldReader
import jsonreader.EventJsonReader
import model.CustomEventTriggered
import com.squareup.moshi.JsonReader

internal object CustomEventTriggeredJsonReader : EventJsonReader<CustomEventTriggered> {
    override fun JsonReader.doRead(): CustomEventTriggered {
        val options = JsonReader.Options.of("title")
        var title: String? = null

        beginObject()
        while (hasNext()) {
            // Index 0 is "title", the only option; any other name yields -1, is not consumed by
            // selectName, and goes to the skip helper.
            when (selectName(options)) {
                0 -> title = JsonFieldReader.readString(this)
                else -> JsonFieldReader.skipUnknownField(this)
            }
        }
        endObject()

        // A missing title makes requireNotNull throw IllegalArgumentException.
        return CustomEventTriggered(
            title = requireNotNull(title)
        )
    }
}
