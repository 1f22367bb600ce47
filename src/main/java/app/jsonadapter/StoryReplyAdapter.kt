/*
 * Converts a StoryReply to and from a JSON object holding "link" and "mid", each of which may be
 * absent or null.
 */
package app.jsonadapter

import app.json4.NamedJsonAdapter
import app.messaging.StoryReply
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import json.JsonHelpers

object StoryReplyAdapter : NamedJsonAdapter<StoryReply> {

	override fun readBody(reader: JsonReader): StoryReply {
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
		// Nothing is validated, so an object with neither key still produces a StoryReply with two
		// null values.
		return StoryReply(link = link, mId = mId)
	}

	override fun writeBody(
		writer: JsonWriter,
		value: StoryReply,
	) {
		writer.beginObject()
		writer.name("link").value(value.link)
		// A null mId is passed to value as is, leaving its output to the writer's null handling.
		writer.name("mid").value(value.mId)
		writer.endObject()
	}

	override val name: String get() = "story_reply"
}
