/*
 * Converts an outgoing story-mention payload to and from a JSON object holding its link and mid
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

object OutStoryMentionAdapter : Adapter<OutPayload.StoryMention> {

    override val name = "story_mention"

    private const val LINK = "link"
    private const val MID = "mid"

    /**
     * Neither key is required: if one is missing, that field stays null rather than failing the
     * read.
     */
    override fun JsonReader.doRead(): OutPayload.StoryMention {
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

        return OutPayload.StoryMention(mid, link)
    }

    override fun JsonWriter.doWrite(value: OutPayload.StoryMention) {
        writeObject {
            name(LINK).value(value.link)
            name(MID).value(value.mId)
        }
    }
}
