/*
 * Converts an AudioUrl to and from a JSON object in which only the "url" field is kept; any other
 * field is skipped on read.
 */
package app.json3

import app.json4.NamedJsonAdapter
import app.messaging.AudioUrl
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import json.nextNullableString

object AudioAdapter : NamedJsonAdapter<AudioUrl> {

    override val name: String
        get() = "audio"

    override fun writeBody(out: JsonWriter, value: AudioUrl) {
        out.beginObject()
        out.name("url").value(value.url)
        out.endObject()
    }

    override fun readBody(input: JsonReader): AudioUrl {
        var url: String? = null
        input.beginObject()
        while (input.hasNext()) {
            if (input.nextName() == "url") url = input.nextNullableString()
            else input.skipValue()
        }
        input.endObject()
        // A missing "url" or an explicit null leaves url null, so checkNotNull throws
        // IllegalStateException instead of building an AudioUrl.
        return AudioUrl(checkNotNull(url))
    }
}
