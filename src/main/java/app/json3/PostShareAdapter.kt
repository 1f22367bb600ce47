/*
 * Converts a PostShare to and from a JSON object with "link" and "mid"; both are optional and may
 * be JSON null, and other fields are skipped.
 */
package app.json3

import app.json4.NamedJsonAdapter
import app.messaging.PostShare
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import json.nextNullableString

object PostShareAdapter : NamedJsonAdapter<PostShare> {

    override val name: String
        get() = "post_share"

    override fun writeBody(out: JsonWriter, value: PostShare) {
        out.beginObject()
        out.name("link").value(value.link)
        out.name("mid").value(value.mId)
        out.endObject()
    }

    override fun readBody(input: JsonReader): PostShare {
        var mid: String? = null
        var link: String? = null
        input.beginObject()
        while (input.hasNext()) {
            when (input.nextName()) {
                "mid" -> mid = input.nextNullableString()
                "link" -> link = input.nextNullableString()
                else -> input.skipValue()
            }
        }
        input.endObject()
        // The constructor takes mid first and link second, the reverse of the write order, and
        // absent fields stay null.
        return PostShare(mid, link)
    }
}
