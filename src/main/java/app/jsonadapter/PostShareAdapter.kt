/*
 * Maps a PostShareMessage to a JSON object with "link" and "mid". On read, either key may be
 * missing or null, and unknown keys are skipped.
 */
package app.jsonadapter

import app.json4.NamedJsonAdapter
import app.messaging.PostShareMessage
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import json.JsonHelpers

object PostShareAdapter : NamedJsonAdapter<PostShareMessage> {

	override fun readBody(reader: JsonReader): PostShareMessage {
		reader.beginObject()

		var link: String? = null
		var mId: String? = null

		while (reader.hasNext()) {
			when (reader.nextName()) {
				"link" -> link = JsonHelpers.nextNullableString(reader)
				"mid" -> mId = JsonHelpers.nextNullableString(reader)
				else -> reader.skipValue()
			}
		}

		reader.endObject()
		// Neither field is checked, so an empty object yields a PostShareMessage with both values
		// null.
		return PostShareMessage(link = link, mId = mId)
	}

	override fun writeBody(
		writer: JsonWriter,
		value: PostShareMessage,
	) {
		writer.beginObject()
		// Null values go straight to value, so their output follows the writer's null handling.
		writer.name("link").value(value.link)
		writer.name("mid").value(value.mId)
		writer.endObject()
	}

	override val name: String get() = "post_share"
}
