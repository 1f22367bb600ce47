/*
 * Parses one JSON object into a StoryMentionPayload, reading optional "link" and "mid" strings;
 * any field left missing stays null.
 */
package com.evrilin.data.api.adapter.message.`in`

import com.squareup.moshi.JsonReader
import jsonreader.EventJsonReader
import jsonutil.readField
import jsonutil.readString
import model.StoryMentionPayload

internal object InStoryMentionJsonReader : EventJsonReader<StoryMentionPayload> {

    override fun JsonReader.doRead(): StoryMentionPayload {
        var link: String? = null
        var mid: String? = null
        // Each lambda writes a local of this call, so the map is rebuilt on every read and cannot
        // be shared across calls.
        val fieldReaders = mapOf(
            "link" to { link = readString() },
            "mid" to { mid = readString() },
        )

        beginObject()
        while (hasNext()) {
            readField(fieldReaders)
        }
        endObject()

        return StoryMentionPayload(
            mid = mid,
            link = link,
        )
    }
}
