/*
 * Reads and writes a TextMessage as a JSON object with required text under "v" and an optional
 * "mid".
 */
package app.jsonadapter

import app.json4.NamedJsonAdapter
import app.messaging.TextMessage
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

object TextAdapter : NamedJsonAdapter<TextMessage> {

	override fun readBody(reader: JsonReader): TextMessage {
		reader.beginObject()

		var text: String? = null
		var mId: String? = null

		while (reader.hasNext()) {
			when (reader.nextName()) {
				"v" -> text = reader.nextString()
				"mid" -> mId = reader.nextString()
				else -> reader.skipValue()
			}
		}

		reader.endObject()
		// A missing "v" makes checkNotNull throw, while a missing "mid" leaves mId null.
		return TextMessage(mId = mId, text = checkNotNull(text))
	}

	override fun writeBody(writer: JsonWriter, value: TextMessage) {
		writer.beginObject()
		writer.name("v").value(value.text)
		// The mid key is written only when mId is present, so a null mId is left out and reads
		// back as null.
		value.mId?.let { writer.name("mid").value(it) }
		writer.endObject()
	}

	override val name: String get() = "txt"
}
