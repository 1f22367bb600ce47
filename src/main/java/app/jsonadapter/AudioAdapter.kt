/*
 * Reads and writes an Audio as a JSON object whose only kept field is "url"; any other key is
 * skipped on read.
 */
package app.jsonadapter

import app.json4.NamedJsonAdapter
import app.messaging.Audio
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

object AudioAdapter : NamedJsonAdapter<Audio> {

	override fun readBody(reader: JsonReader): Audio {
		reader.beginObject()

		var url: String? = null
		while (reader.hasNext()) {
			when (reader.nextName()) {
				"url" -> url = reader.nextString()
				else -> reader.skipValue()
			}
		}

		reader.endObject()
		// A missing or never-set url makes checkNotNull throw IllegalStateException.
		return Audio(checkNotNull(url))
	}

	override fun writeBody(writer: JsonWriter, value: Audio) {
		writer.beginObject()
		writer.name("url").value(value.url)
		writer.endObject()
	}

	override val name: String get() = "aud"
}
