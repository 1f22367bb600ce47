/*
 * Reads a file payload object by matching each name directly and skipping the values of unknown
 * names.
 */
package com.evrilin.data.api.adapter.message.`in`

import jsonreader.readString
import eventjson.EventJsonReader
import com.squareup.moshi.JsonReader
import content.FileContent

object InFileJsonReader : EventJsonReader<FileContent> {

    override fun JsonReader.doRead(): FileContent {
        var title: String? = null
        var url: String? = null

        beginObject()

        while (hasNext()) {
            when (nextName()) {
                "title" -> title = readString()
                "url" -> url = readString()
                else -> skipValue()
            }
        }

        endObject()

        // Both url and title must be present or requireNotNull throws; filename is always null
        // because the payload carries none.
        return FileContent(
            filename = null,
            url = requireNotNull(url),
            title = requireNotNull(title),
        )
    }
}
