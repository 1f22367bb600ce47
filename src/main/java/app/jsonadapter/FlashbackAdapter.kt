/*
 * Converts a Fallback to and from a JSON object with a nullable "url" and a required "ttl" title;
 * any other key is skipped on read.
 */
package app.jsonadapter

import app.json4.NamedJsonAdapter
import app.messaging.Fallback
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import json.JsonHelpers

object FlashbackAdapter : NamedJsonAdapter<Fallback> {

	override fun readBody(reader: JsonReader): Fallback {
		reader.beginObject()

		var url: String? = null
		var title: String? = null
		while (reader.hasNext()) {
			when (reader.nextName()) {
				"url" -> url = JsonHelpers.nextNullableString(reader)
				"ttl" -> title = reader.nextString()
				else -> reader.skipValue()
			}
		}

		reader.endObject()
		// Only the title is required: without "ttl" checkNotNull throws, while an absent url stays
		// null.
		return Fallback(url, checkNotNull(title))
	}

	override fun writeBody(writer: JsonWriter, value: Fallback) {
		writer.beginObject()
		writer.name("url").value(value.url)
		writer.name("ttl").value(value.title)
		writer.endObject()
	}

	override val name: String get() = "flbck"
}
