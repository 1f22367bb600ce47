/*
 * Converts a Video to and from a JSON object holding only its "url"; other fields are skipped on
 * read.
 */
package app.json3

import app.json4.NamedJsonAdapter
import app.messaging.Video
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

object HdrVideoAdapter : NamedJsonAdapter<Video> {

    override val name: String
        get() = "hdr_vid"

    override fun writeBody(out: JsonWriter, value: Video) {
        out.beginObject()
        out.name("url").value(value.url)
        out.endObject()
    }

    override fun readBody(input: JsonReader): Video {
        var url: String? = null
        input.beginObject()
        while (input.hasNext()) {
            // nextString throws on a JSON null, so a null url fails here before checkNotNull is
            // reached, unlike a missing field.
            if (input.nextName() == "url") url = input.nextString()
            else input.skipValue()
        }
        input.endObject()
        return Video(checkNotNull(url))
    }
}
