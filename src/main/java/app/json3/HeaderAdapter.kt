/*
 * Reads and writes an optional message header that holds one of four attachment kinds, each under
 * a key naming its kind. readBody sends each known key to the matching header adapter's readValue.
 * writeBody picks the adapter from the value's runtime type and calls its write2. TemplateAdapter
 * and WaListAdapter use it for their "hdr" field.
 */
package app.json3

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import errors.ErrorReporter2
import app.messaging.Attachment
import app.messaging.Document
import app.messaging.Image3
import app.messaging.Text
import app.messaging.Video
import app.json4.NamedJsonAdapter

object HeaderAdapter : NamedJsonAdapter<Attachment?> {
  override val name: String
    get() = "hdr"

  override fun readBody(reader: JsonReader): Attachment? {
    reader.beginObject()
    // If several known keys appear, the last one read wins. An object with none of them yields
    // null.
    var value = null as Attachment?

    while (reader.hasNext()) {
      val name = reader.nextName()

      when (name) {
        "hdr_txt" -> {
          value = TextHeaderAdapter.readValue(reader)
        }
        "hdr_img" -> {
          value = ImageHeaderAdapter.readValue(reader)
        }
        "hdr_vid" -> {
          value = HdrVideoAdapter.readValue(reader)
        }
        "hdr_doc" -> {
          value = DocumentHeaderAdapter.readValue(reader)
        }
        else -> reader.skipValue()
      }
    }
    reader.endObject()

    return value
  }

  override fun writeBody(writer: JsonWriter, value: Attachment?) {
    when (value) {
      is Text -> TextHeaderAdapter.write2(writer, value)
      is Image3 -> ImageHeaderAdapter.write2(writer, value)
      is Video -> HdrVideoAdapter.write2(writer, value)
      is Document -> DocumentHeaderAdapter.write2(writer, value)
      // A null header is written as JSON null instead of going to any header adapter.
      null -> writer.nullValue()
      else -> ErrorReporter2.failUnmatched()
    }
  }
}
