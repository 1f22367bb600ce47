/*
 * Converts a Document to and from a JSON object with "url" and "name" keys. Keys may come in any
 * order and unknown keys are skipped. Its name "hdr_doc" is the key under which HeaderAdapter
 * picks this adapter.
 */
package app.json3

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import app.messaging.Document
import app.json4.NamedJsonAdapter

object DocumentHeaderAdapter : NamedJsonAdapter<Document> {
  override val name: String
    get() = "hdr_doc"

  override fun readBody(reader: JsonReader): Document {
    var url = null as String?
    var name = null as String?
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.nextName()) {
        "url" -> {
          url = reader.nextString()
        }
        "name" -> {
          name = reader.nextString()
        }
        else -> {
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // A missing "url" makes checkNotNull throw IllegalStateException, which fails the read, while
    // a missing "name" just leaves the name null. If a key repeats, the last value read wins.
    return Document(name = name, url = checkNotNull(url))
  }

  override fun writeBody(writer: JsonWriter, value: Document) {
    writer.beginObject()
    writer.name("url").value(value.url)
    writer.name("name").value(value.name)
    writer.endObject()
  }
}
