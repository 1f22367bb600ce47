/*
 * Converts an Sms to and from a JSON object that holds its text under the key "v"; other keys are
 * skipped.
 */
package app.jsonadapter

import app.json4.NamedJsonAdapter
import app.messaging.Sms
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

object SmsAdapter : NamedJsonAdapter<Sms> {

	override fun readBody(reader: JsonReader): Sms {
		reader.beginObject()

		var text: String? = null
		while (reader.hasNext()) {
			when (reader.nextName()) {
				"v" -> text = reader.nextString()
				else -> reader.skipValue()
			}
		}

		reader.endObject()
		// The "v" key is required; without it checkNotNull throws IllegalStateException.
		return Sms(checkNotNull(text))
	}

	override fun writeBody(writer: JsonWriter, value: Sms) {
		writer.beginObject()
		writer.name("v").value(value.text)
		writer.endObject()
	}

	override val name: String get() = "sms"
}
