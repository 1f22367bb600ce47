/*
 * Parses one JSON object into a StoryReplyPayload; "link" and "mid" are both optional strings and
 * stay null when the object lacks them.
 */
package com.evrilin.data.api.adapter.message.`in`

import com.squareup.moshi.JsonReader
import jsonreader.EventJsonReader
import jsonutil.readField
import jsonutil.readString
import model.StoryReplyPayload

internal object InStoryReplyJsonReader : EventJsonReader<StoryReplyPayload> {

    override fun JsonReader.doRead(): StoryReplyPayload {
        var link: String? = null
        var mid: String? = null
        val fieldReaders = mapOf(
            "link" to { link = readString() },
            "mid" to { mid = readString() },
        )

        beginObject()
        while (hasNext()) {
            readField(fieldReaders)
        }
        endObject()

        // Neither field is checked, so an empty object still yields a payload with both values
        // null.
        return StoryReplyPayload(
            mid = mid,
            link = link,
        )
    }
}
