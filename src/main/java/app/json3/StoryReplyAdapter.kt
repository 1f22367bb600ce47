/*
 * Converts a StoryReply2 to and from a JSON object with "link" and "mid", the latter mapping to
 * messageId. Both fields are optional on read, since missing keys leave them null. Unknown keys
 * are skipped.
 */
package app.json3

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import json.JsonHelpers
import app.messaging.StoryReply2
import app.json4.NamedJsonAdapter

object StoryReplyAdapter : NamedJsonAdapter<StoryReply2> {
  override val name: String
    get() = "story_reply"

  override fun readBody(reader: JsonReader): StoryReply2 {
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

    // Named arguments keep each value on its field even though the constructor order differs from
    // the read order.
    return StoryReply2(messageId = messageId, link = link)
  }

  override fun writeBody(writer: JsonWriter, value: StoryReply2) {
    writer.beginObject()
    writer.name("link").value(value.link)
    writer.name("mid").value(value.messageId)
    writer.endObject()
  }
}
