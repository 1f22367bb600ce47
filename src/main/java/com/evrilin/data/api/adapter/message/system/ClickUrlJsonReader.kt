/*
 * Reads one JSON object into a ClickUrl through a name-to-handler map; url is required, while
 * caption falls back to a fixed text.
 */
package com.evrilin.data.api.adapter.message.system

import jsonutils.JsonFieldReader
import jsonreader.EventJsonReader
import model.ClickUrl
import com.squareup.moshi.JsonReader

internal object ClickUrlJsonReader : EventJsonReader<ClickUrl> {
    override fun JsonReader.doRead(): ClickUrl {
        var url: String? = null
        var caption: String? = null

        // Each handler reads the value of its field from this reader
        val handler = mapOf<String, () -> Unit>(
            "url" to { url = JsonFieldReader.readString(this) },
            "caption" to { caption = JsonFieldReader.readString(this) },
        )
        beginObject()
        // The loop ends only once hasNext is false, so each readField call has to advance past a
        // field.
        while (hasNext()) {
            JsonFieldReader.readField(this, handler)
        }
        endObject()

        // A null caption becomes "..."; a null url makes requireNotNull throw
        // IllegalArgumentException. If a name repeats, the last value read wins.
        return ClickUrl(
            caption = caption ?: "...",
            url = requireNotNull(url)
        )
    }
}
