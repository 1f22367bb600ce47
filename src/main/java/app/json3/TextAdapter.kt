/*
 * Converts a TextMessage2 to and from a JSON object with "v" for the text, "mid" for the message
 * id and "kbrd" for an optional keyboard handled by KeyboardJsonAdapter. Any other key is skipped.
 */
package app.json3

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import jsonwriting.writeObject
import app.messaging.TextMessage2
import app.json4.NamedJsonAdapter

object TextAdapter : NamedJsonAdapter<TextMessage2> {
  override val name: String
    get() = "txt"

  override fun readBody(reader: JsonReader): TextMessage2 {
    reader.beginObject()
    var text = null as String?
    var messageId = null as String?
    var keyboard = null as Any?

    while (reader.hasNext()) {
      val name = reader.nextName()

      if (name == "v")
        text = reader.nextString()
      else if (name == "mid")
        // nextString throws on an explicit JSON null, so "mid": null fails the read instead of
        // leaving messageId null.
        messageId = reader.nextString()
      else if (name == "kbrd")
        keyboard = KeyboardJsonAdapter.readValue(reader)
      else
        reader.skipValue()
    }
    reader.endObject()

    // Every decoded message gets 1 as its third constructor argument. writeBody does not store
    // that value.
    @Suppress("UNCHECKED_CAST")
    return TextMessage2(
      messageId,
      checkNotNull(text),
      1,
      keyboard as List<Nothing>?,
    )
  }

  override fun writeBody(writer: JsonWriter, value: TextMessage2) {
    writer.writeObject {
      it.name("v").value(value.text)

      // "mid" and "kbrd" are written only when present, so a plain message round-trips to just its
      // "v" key.
      if (value.messageId != null)
        it.name("mid").value(value.messageId)

      value.keyboard?.let { keyboard ->
        it.name("kbrd")
        KeyboardJsonAdapter.write2(it, keyboard)
      }
    }
  }
}
