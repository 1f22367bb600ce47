/*
 * Converts a ClickUrl to and from a JSON object tagged "cl_url", with caption under "c" and url
 * under "u". readBody accepts the fields in any order by passing each key to readField with the
 * handler map.
 */
package app.json.adapters

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import app.messaging.ClickUrl
import json.readField
import app.json4.NamedJsonAdapter

object ClickUrlAdapter : NamedJsonAdapter<ClickUrl> {
    override val name: String get() = "cl_url"

    override fun writeBody(wr: JsonWriter, value: ClickUrl) {
        wr.beginObject()
        wr.name("c").value(value.caption)
        wr.name("u").value(value.url)
        wr.endObject()
    }

    override fun readBody(rd: JsonReader): ClickUrl {
        var caption: String? = null
        var url: String? = null

        // Handlers keyed by JSON field name
        val fields = mapOf(
            "u" to { url = rd.nextString() },
            "c" to { caption = rd.nextString() }
        )
        rd.beginObject()
        while (rd.hasNext()) {
            rd.readField(fields)
        }
        rd.endObject()

        // A missing caption becomes an empty string, while a missing url makes requireNotNull
        // throw IllegalArgumentException.
        return ClickUrl(caption.orEmpty(), requireNotNull(url))
    }
}
