/*
 * Converts a StoryMention2 to and from a JSON object with "link" and "mid", where "mid" holds
 * messageId. Both are read through JsonHelpers.nextNullableString and neither is required, so an
 * absent key leaves its field null and no check fails.
 */
package app.json3

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import json.JsonHelpers
import app.messaging.StoryMention2
import app.json4.NamedJsonAdapter

object StoryMentionAdapter : NamedJsonAdapter<StoryMention2> {
  override val name: String
    get() = "story_mention"

  override fun readBody(reader: JsonReader): StoryMention2 {
    var messageId = null as String?
    var link = null as String?
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.nextName()) {
        "link" -> {
          link = JsonHelpers.nextNullableString(reader)
        }
        "mid" -> {
          messageId = JsonHelpers.nextNullableString(reader)
        }
        else -> {
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return StoryMention2(link = link, messageId = messageId)
  }

  override fun writeBody(writer: JsonWriter, value: StoryMention2) {
    writer.beginObject()
    // Both keys are written on every call, even when the value is null. How a null then appears in
    // the output depends on the writer's null handling.
    writer.name("link").value(value.link)
    writer.name("mid").value(value.messageId)
    writer.endObject()
  }
}
