/*
 * Reads and writes a StoryMention payload as a JSON object with two string fields, link and mid.
 * doRead accepts the keys in any order and builds the payload from them, while doWrite emits both
 * keys with link first.
 */
package com.evrilin.data.db.converter.payload.`in`

import com.evrilin.domain.entity.InPayload
import com.evrilin.moshi.ex.nextStringOrNull
import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

object InStoryMentionAdapter : Adapter<InPayload.StoryMention> {
    private const val LINK = "link"
    private const val MID = "mid"

    override val name: String = "story_mention"

    override fun JsonReader.doRead(): InPayload.StoryMention {
        beginObject()
        var mid: String? = null
        var link: String? = null
        // Unrecognized keys are skipped with skipValue, and a key that never appears leaves its
        // variable null, so {} reads back as StoryMention(null, null).
        while (hasNext()) {
            when (nextName()) {
                LINK -> link = nextStringOrNull()
                MID -> mid = nextStringOrNull()
                else -> skipValue()
            }
        }
        endObject()

        return InPayload.StoryMention(mid, link)
    }

    override fun JsonWriter.doWrite(value: InPayload.StoryMention) {
        writeObject {
            // Both keys go through value(String?); in Moshi a null becomes nullValue(), which
            // drops the key unless the writer serializes nulls.
            name(LINK).value(value.link)
            name(MID).value(value.mId)
        }
    }
}
