/*
 * Converts an outgoing story-reply payload to and from a JSON object holding its link and mid
 * strings. doWrite emits both keys. doRead walks the object's keys in any order, keeps the two it
 * knows, skips all others and then builds the payload.
 */
package com.evrilin.data.db.converter.payload.out

import com.evrilin.domain.entity.OutPayload
import com.evrilin.moshi.ex.nextStringOrNull
import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

object OutStoryReplyAdapter : Adapter<OutPayload.StoryReply> {

    override val name = "story_reply"

    private const val LINK = "link"
    private const val MID = "mid"

    /**
     * A missing key is not an error; the matching field simply stays null in the result.
     */
    override fun JsonReader.doRead(): OutPayload.StoryReply {
        var link: String? = null
        var mid: String? = null

        beginObject()
        while (hasNext()) {
            when (nextName()) {
                LINK -> link = this.nextStringOrNull()
                MID -> mid = this.nextStringOrNull()
                else -> skipValue()
            }
        }
        endObject()

        return OutPayload.StoryReply(mid, link)
    }

    override fun JsonWriter.doWrite(value: OutPayload.StoryReply) {
        writeObject {
            name(LINK).value(value.link)
            name(MID).value(value.mId)
        }
    }
}
