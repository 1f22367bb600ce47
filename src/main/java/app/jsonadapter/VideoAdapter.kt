/*
 * Maps a VideoMessage to a JSON object whose single kept field, "url", may be null or missing.
 */
package app.jsonadapter

import app.json4.NamedJsonAdapter
import app.messaging.VideoMessage
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import json.JsonHelpers

object VideoAdapter : NamedJsonAdapter<VideoMessage> {

	override fun readBody(reader: JsonReader): VideoMessage {
		reader.beginObject()

		var url: String? = null
		while (reader.hasNext()) {
			when (reader.nextName()) {
				"url" -> url = JsonHelpers.nextNullableString(reader)
				else -> reader.skipValue()
			}
		}

		reader.endObject()
		// No check runs here, unlike in the audio adapter, so an empty object gives a VideoMessage
		// with a null url.
		return VideoMessage(url)
	}

	override fun writeBody(writer: JsonWriter, value: VideoMessage) {
		writer.beginObject()
		writer.name("url").value(value.url)
		writer.endObject()
	}

	override val name: String get() = "vid"
}
