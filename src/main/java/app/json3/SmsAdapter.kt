/*
 * Converts an SmsAction to and from a JSON object whose one key "v" holds the message text. Any
 * other key is skipped on read.
 */
package app.json3

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import app.messaging.SmsAction
import app.json4.NamedJsonAdapter

object SmsAdapter : NamedJsonAdapter<SmsAction> {
  override val name : String
    get() = "sms"

  override fun readBody(reader: JsonReader): SmsAction {
    reader.beginObject()
    var text = null as String?

    while (reader.hasNext()) {
      val _name = reader.nextName()
      if (_name == "v")
        text = reader.nextString()
      else
        reader.skipValue()
    }
    reader.endObject()

    // A missing "v" throws IllegalStateException. If "v" repeats, the last value is kept.
    return SmsAction(text = checkNotNull(text))
  }

  override fun writeBody(writer: JsonWriter, value: SmsAction) {
    writer.beginObject()
    writer.name("v").value(value.text)
    writer.endObject()
  }
}
