/*
 * Reads a SeqRemoved event from a JSON object, extracting only its title through a prebuilt
 * options table.
 */
package com.evrilin.data.api.adapter.message.system

import jsonreading.readString
import jsonreading.skipName
import jsonreader.EventJsonReader
import com.squareup.moshi.JsonReader
import systemevent.SeqRemoved

object SeqRemovedJsonReader : EventJsonReader<SeqRemoved> {
    override fun JsonReader.doRead(): SeqRemoved {
        val options = JsonReader.Options.of("title")
        var title: String? = null
        beginObject()
        while (hasNext()) {
            // selectName returns 0 for "title" and -1 for any other name, which it leaves
            // unconsumed. The else branch must move the reader past that entry, or the loop would
            // not advance.
            when (selectName(options)) {
                0 -> title = readString(this)
                else -> skipName(this)
            }
        }
        endObject()

        // An object with no title makes requireNotNull throw.
        return SeqRemoved(requireNotNull(title))
    }
}
