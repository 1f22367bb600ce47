/*
 * Reads a shared post payload object and collects link and mid through a handler map passed to
 * readFields.
 */
package com.evrilin.data.api.adapter.message.`in`

import jsonreader.readFields
import jsonreader.readString
import eventjson.EventJsonReader
import com.squareup.moshi.JsonReader
import content.PostShareContent

object InPostShareJsonReader : EventJsonReader<PostShareContent> {

    override fun JsonReader.doRead(): PostShareContent {
        var link: String? = null
        var mid: String? = null

        val fields: Map<String, (JsonReader) -> Unit?> = mapOf(
            "link" to { reader -> link = reader.readString() },
            "mid" to { reader -> mid = reader.readString() },
        )

        beginObject()
        while (hasNext()) readFields(fields)
        endObject()

        // Neither field is required and either may stay null; mid becomes the content's id.
        return PostShareContent(
            id = mid,
            link = link
        )
    }
}
