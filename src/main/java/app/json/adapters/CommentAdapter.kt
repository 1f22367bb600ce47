/*
 * Serializes a CommentTrigger as a JSON object tagged "cgt_cmnt" with keys "cmnt" and "url". It
 * parses the object back by dispatching each key to its handler in the fields map through
 * readField.
 */
package app.json.adapters

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import app.messaging.CommentTrigger
import json.readField
import app.json4.NamedJsonAdapter

object CommentAdapter : NamedJsonAdapter<CommentTrigger> {
    override val name: String get() = "cgt_cmnt"

    override fun writeBody(wr: JsonWriter, value: CommentTrigger) {
        wr.beginObject()
        wr.name("cmnt").value(value.comment)
        wr.name("url").value(value.url)
        wr.endObject()
    }

    override fun readBody(rd: JsonReader): CommentTrigger {
        var comment: String? = null
        var url: String? = null
        // Handlers keyed by JSON field name
        val fields = mapOf(
            "cmnt" to { comment = rd.nextString() },
            "url" to { url = rd.nextString() }
        )
        rd.beginObject()
        while (rd.hasNext()) {
            rd.readField(fields)
        }
        rd.endObject()

        // Only the comment is mandatory: requireNotNull throws IllegalArgumentException when
        // "cmnt" was absent, while url stays null if it never appeared.
        return CommentTrigger(requireNotNull(comment), url)
    }
}
