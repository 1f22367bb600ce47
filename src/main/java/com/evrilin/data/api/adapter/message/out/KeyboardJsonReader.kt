/*
 * Reads a keyboard as a JSON array of button objects and returns their "caption" strings in array
 * order, or null when the value is JSON null.
 */
package com.evrilin.data.api.adapter.message.out

import com.squareup.moshi.JsonReader
import jsonreader.EventJsonReader
import jsonutil.readString
import jsonutil.skipField

internal object KeyboardJsonReader : EventJsonReader<List<String>?> {

    override fun JsonReader.doRead(): List<String>? {
        if (peek() == JsonReader.Token.NULL) {
            skipValue()
            return null
        }

        beginArray()
        val captions = ArrayList<String>()
        while (hasNext()) {
            val names = JsonReader.Options.of("caption")
            beginObject()

            var caption: String? = null
            while (hasNext()) {
                if (selectName(names) == 0) {
                    caption = readString()
                } else {
                    skipField()
                }
            }

            endObject()

            // Buttons without a caption are left out, so the list can be shorter than the array
            // and is empty for an empty array.
            if (caption != null) {
                captions.add(caption)
            }
        }
        endArray()
        return captions
    }
}
