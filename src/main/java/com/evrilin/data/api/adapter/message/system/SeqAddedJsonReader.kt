/*
 * Reads one JSON object into a SeqAdded, keeping only a required title.
 */
package com.evrilin.data.api.adapter.message.system

import jsonutils.JsonFieldReader
import jsonreader.EventJsonReader
import model.SeqAdded
import com.squareup.moshi.JsonReader

internal object SeqAddedJsonReader : EventJsonReader<SeqAdded> {
    override fun JsonReader.doRead(): SeqAdded {
        val options = JsonReader.Options.of("title")
        var title: String? = null

        beginObject()
        while (hasNext()) {
            // Index 0 is "title"; any other name gives -1, is not consumed by selectName, and is
            // passed to the skip helper.
            when (selectName(options)) {
                0 -> title = JsonFieldReader.readString(this)
                else -> JsonFieldReader.skipUnknownField(this)
            }
        }
        endObject()

        // If no title was read, requireNotNull throws IllegalArgumentException.
        return SeqAdded(
            title = requireNotNull(title)
        )
    }
}
