/*
 * Reads a TagRemoved event from a JSON object, extracting only its title.
 */
package com.evrilin.data.api.adapter.message.system

import jsonreading.readString
import jsonreading.skipName
import jsonreader.EventJsonReader
import com.squareup.moshi.JsonReader
import systemevent.TagRemoved

object TagRemovedJsonReader : EventJsonReader<TagRemoved> {
    override fun JsonReader.doRead(): TagRemoved {
        val options = JsonReader.Options.of("title")
        var title: String? = null
        beginObject()
        while (hasNext()) {
            // Only "title" yields 0. Other keys return -1 unconsumed and are handed to skipName so
            // the loop keeps moving.
            when (selectName(options)) {
                0 -> title = readString(this)
                else -> skipName(this)
            }
        }
        endObject()

        // A missing title aborts with IllegalArgumentException instead of producing an event.
        return TagRemoved(requireNotNull(title))
    }
}
