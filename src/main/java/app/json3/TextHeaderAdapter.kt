/*
 * Converts a Text header to and from a JSON object with one required "txt" key. HeaderAdapter
 * selects it under "hdr_txt".
 */
package app.json3

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import app.messaging.Text
import app.json4.NamedJsonAdapter

object TextHeaderAdapter : NamedJsonAdapter<Text> {
  override val name: String
    get() = "hdr_txt"

  override fun readBody(reader: JsonReader): Text {
    var txt = null as String?

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.nextName()) {
        "txt" -> {
          txt = reader.nextString()
        }
        else ->{
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // A missing "txt" makes checkNotNull throw IllegalStateException.
    return Text(checkNotNull(txt))
  }

  override fun writeBody(writer: JsonWriter, value: Text) {
    writer.beginObject()
    writer.name("txt").value(value.text)
    writer.endObject()
  }
}
