/*
 * Converts an Image3 to and from a JSON object holding only "url". Other keys are skipped on read
 * and are not written back.
 */
package app.json3

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import app.messaging.Image3
import app.json4.NamedJsonAdapter

object ImageHeaderAdapter : NamedJsonAdapter<Image3> {
  override val name: String
    get() = "hdr_img"

  override fun readBody(reader: JsonReader): Image3 {
    var url = null as String?
    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.nextName()) {
        "url" -> {
          url = reader.nextString()
        }
        else -> {
          reader.skipValue()
        }
      }
    }

    reader.endObject()

    // With no "url" key, checkNotNull throws IllegalStateException, so an image header without a
    // URL fails the whole read.
    return Image3(checkNotNull(url))
  }

  override fun writeBody(writer: JsonWriter, value: Image3) {
    writer.beginObject()
    writer.name("url").value(value.url)
    writer.endObject()
  }
}
