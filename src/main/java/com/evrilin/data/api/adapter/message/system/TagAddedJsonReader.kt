/*
 * Parses a TagAdded event from a JSON object, keeping only its title field.
 */
package com.evrilin.data.api.adapter.message.system

import jsonreading.readString
import jsonreading.skipName
import jsonreader.EventJsonReader
import com.squareup.moshi.JsonReader
import systemevent.TagAdded

object TagAddedJsonReader : EventJsonReader<TagAdded> {
    override fun JsonReader.doRead(): TagAdded {
        val options = JsonReader.Options.of("title")
        var title: String? = null
        beginObject()
        while (hasNext()) {
            // A -1 from selectName leaves the unmatched name in place, so the else branch must
            // advance past it for the loop to end.
            when (selectName(options)) {
                0 -> title = readString(this)
                else -> skipName(this)
            }
        }
        endObject()

        // If title never appears, requireNotNull throws IllegalArgumentException.
        return TagAdded(requireNotNull(title))
    }
}
