/*
 * Dispatches a NamedEntity to the adapter for its concrete type. On read, each key of the wrapping
 * object is a type tag that picks the adapter to parse the value under it. On write, the value's
 * runtime class picks the adapter instead. For every sub-adapter whose code is shown here, the tag
 * matched in readBody is the same string that adapter returns from name.
 */
package app.jsonadapter

import app.json4.NamedJsonAdapter
import app.messaging.Audio
import app.messaging.Fallback
import app.messaging.FileMessage
import app.messaging.ImageMessage
import app.messaging.LocationMessage
import app.messaging.NamedEntity
import app.messaging.PostShareMessage
import app.messaging.Product
import app.messaging.Products
import app.messaging.Sms
import app.messaging.StoryMention
import app.messaging.StoryReply
import app.messaging.TextMessage
import app.messaging.UnknownMessage
import app.messaging.VideoMessage
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

object MessageAdapter : NamedJsonAdapter<NamedEntity> {

	override fun readBody(reader: JsonReader): NamedEntity {
		reader.beginObject()

		var message: NamedEntity? = null

		while (reader.hasNext()) {
			val typeName = reader.nextName()
			// Each key overwrites message, so when several tags are present only the last parsed
			// value is returned. An unrecognised tag fails at once with IllegalStateException.
			// Both "products" and "ukwn" go through ProductListAdapter, using its PRODUCTS and
			// UNKNOWN members.
			message =
				when (typeName) {
					"txt" -> TextAdapter.readValue(reader)
					"sms" -> SmsAdapter.readValue(reader)
					"img" -> ImageAdapter.readValue(reader)
					"aud" -> AudioAdapter.readValue(reader)
					"vid" -> VideoAdapter.readValue(reader)
					"flbck" -> FlashbackAdapter.readValue(reader)
					"product" -> ProductAdapter.readValue(reader)
					"products" -> ProductListAdapter.PRODUCTS.readValue(reader)
					"story_reply" -> StoryReplyAdapter.readValue(reader)
					"story_mention" -> StoryMentionAdapter.readValue(reader)
					"post_share" -> PostShareAdapter.readValue(reader)
					"ukwn" -> ProductListAdapter.UNKNOWN.readValue(reader)
					"file" -> FileAdapter.readValue(reader)
					"loc" -> LocationAdapter.readValue(reader)
					else -> error("Unsupported @type $typeName")
				}
		}

		reader.endObject()
		// An empty object leaves message null, and checkNotNull then throws.
		return checkNotNull(message)
	}

	override fun writeBody(writer: JsonWriter, value: NamedEntity) {
		// A value whose class matches none of these branches falls through and writes nothing.
		when (value) {
			is TextMessage -> TextAdapter.writeValue(writer, value)
			is Sms -> SmsAdapter.writeValue(writer, value)
			is ImageMessage -> ImageAdapter.writeValue(writer, value)
			is Audio -> AudioAdapter.writeValue(writer, value)
			is VideoMessage -> VideoAdapter.writeValue(writer, value)
			is Fallback -> FlashbackAdapter.writeValue(writer, value)
			is Product -> ProductAdapter.writeValue(writer, value)
			is Products -> ProductListAdapter.PRODUCTS.writeValue(writer, value)
			is StoryReply -> StoryReplyAdapter.writeValue(writer, value)
			is StoryMention -> StoryMentionAdapter.writeValue(writer, value)
			is PostShareMessage -> PostShareAdapter.writeValue(writer, value)
			is FileMessage -> FileAdapter.writeValue(writer, value)
			is LocationMessage -> LocationAdapter.writeValue(writer, value)
			is UnknownMessage -> ProductListAdapter.UNKNOWN.writeValue(writer, value)
		}
	}

	override val name: String get() = "in"
}
