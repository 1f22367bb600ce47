/*
 * Converts a CgtTriggerComment system payload to and from a JSON object with the keys "cmnt" and
 * "url". doWrite emits both fields. doRead stores each field through a key-to-handler map and then
 * builds the entity.
 */
package com.evrilin.data.db.converter.payload.system

import com.evrilin.domain.entity.SystemPayload
import com.evrilin.moshi.ex.nextByMap
import com.evrilin.moshi.ex.nextStringOrNull
import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

object CgtTriggerCommentAdapter : Adapter<SystemPayload.CgtTriggerComment> {

    private const val COMMENT = "cmnt"
    private const val URL = "url"

    override val name: String = "cgt_cmnt"

    override fun JsonWriter.doWrite(value: SystemPayload.CgtTriggerComment) {
        writeObject {
            name(COMMENT).value(value.comment)
            name(URL).value(value.url)
        }
    }

    override fun JsonReader.doRead(): SystemPayload.CgtTriggerComment {
        var comment: String? = null
        var url: String? = null

        // Each handler assigns into the local vars above, so the loop below only needs to dispatch
        // by key.
        val fields = mapOf<String, () -> Unit>(
            COMMENT to { comment = nextString() },
            URL to { url = nextStringOrNull() }
        )

        beginObject()
        while (hasNext()) {
            nextByMap(fields)
        }
        endObject()

        // The comment is mandatory, and requireNotNull throws when "cmnt" never appeared. url may
        // stay null, so {"cmnt":"hi"} yields a comment with a null url.
        return SystemPayload.CgtTriggerComment(
            requireNotNull(comment),
            url
        )
    }

}
