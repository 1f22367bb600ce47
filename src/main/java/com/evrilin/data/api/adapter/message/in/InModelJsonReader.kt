/*
 * Reads one incoming message from a Moshi JsonReader and returns it as a MessageModelDto.In that
 * wraps a messaging item. The whole JSON value is first loaded into a map. A products payload that
 * lacks a type is tagged, and the map goes to the InMessageModelDto adapter. One when then maps
 * the resulting subtype to its messaging class. If the adapter throws, the error is logged and an
 * UnknownMessage carrying the raw type name is built instead.
 */
package com.evrilin.data.api.adapter.message.`in`

import android.webkit.URLUtil
import com.evrilin.data.api.dto.MessageModelDto
import com.evrilin.data.api.dto.message.payload.InMessageModelDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import logging.LogForest
import messaging.Audio
import messaging.Fallback
import messaging.FileMessage
import messaging.ImageMessage
import messaging.LocationMessage
import messaging.PostShareMessage
import messaging.Product
import messaging.Products
import messaging.Reply
import messaging.Sms
import messaging.StoryMention
import messaging.StoryReply
import messaging.TextMessage
import messaging.UnknownMessage
import messaging.VideoMessage

internal object InModelJsonReader {

    fun read(
        reader: JsonReader,
        reply: Reply?,
        adapter: JsonAdapter<InMessageModelDto>
    ): MessageModelDto.In {
        // Any value that is not a JSON object, such as an array, string or null, fails the cast
        // and becomes an empty map, which the adapter then receives.
        val raw = reader.readJsonValue() as? Map<String, Any?> ?: emptyMap()

        // Products payloads may come without an explicit type.
        val patched = if (raw.containsKey("messages") && !raw.containsKey("type")) {
            // The copy is needed because raw is a read-only Map; for example {"messages":[...]}
            // becomes {"messages":[...],"type":"products"}, while a payload with an explicit type
            // keeps it.
            LinkedHashMap(raw).apply { put("type", "products") }
        } else {
            raw
        }

        // This is read from the patched map, so a typeless products payload is logged and reported
        // as "products"; it is null when type is absent or not a string.
        val typeName = patched["type"] as? String
        // Every exception from the adapter is swallowed and logged at info level, and the null
        // result then selects the UnknownMessage branch below.
        val inPayload = runCatching { adapter.fromJsonValue(patched) }
            .onFailure { error ->
                LogForest.i(error, "InMessageModelDto: failed to parse type [$typeName]")
            }
            .getOrNull()

        // This when is used as a value and has no else, so adding a subtype of InMessageModelDto
        // requires a new branch here.
        val item = when (inPayload) {
            null -> UnknownMessage(typeName)

            is InMessageModelDto.Text -> TextMessage(
                messageId = inPayload.mId,
                text = inPayload.text
            )

            is InMessageModelDto.Sms -> Sms(
                text = inPayload.text
            )

            is InMessageModelDto.Image -> ImageMessage(
                messageId = inPayload.mId,
                imgUrl = inPayload.url,
                mimeType = inPayload.mimeType,
                width = inPayload.imageSize?.width ?: 0.0,
                height = inPayload.imageSize?.height ?: 0.0,
                null
            )

            is InMessageModelDto.Audio -> Audio(
                url = inPayload.url.orEmpty()
            )

            is InMessageModelDto.Video -> VideoMessage(
                imgPreviewUrl = inPayload.url?.takeIf(URLUtil::isValidUrl)
            )

            is InMessageModelDto.Fallback -> Fallback(
                url = inPayload.url,
                title = inPayload.title
            )

            is InMessageModelDto.StoryReply -> StoryReply(
                messageId = inPayload.mId,
                url = inPayload.link
            )

            is InMessageModelDto.StoryMention -> StoryMention(
                messageId = inPayload.mId,
                url = inPayload.link
            )

            is InMessageModelDto.PostShare -> PostShareMessage(
                messageId = inPayload.mId,
                url = inPayload.link
            )

            is InMessageModelDto.File -> FileMessage(
                messageId = null,
                url = inPayload.url,
                title = inPayload.title
            )

            is InMessageModelDto.Products -> {
                // Only the first element of the first message is used, and any further messages or
                // elements are dropped.
                val content = inPayload.messages
                    ?.firstOrNull()
                    ?.elements
                    ?.firstOrNull()
                    ?.content

                // A null or empty list at any step of the chain above falls back to an
                // UnknownMessage typed "products" instead of an empty product.
                if (content != null) {
                    Products(
                        product = Product(
                            title = content.title,
                            variant = content.subtitle,
                            imageUrl = content.image?.imgBig
                        )
                    )
                } else {
                    UnknownMessage("products")
                }
            }

            is InMessageModelDto.Location -> LocationMessage(
                lat = inPayload.coordinates?.lat ?: 0.0,
                lon = inPayload.coordinates?.lng ?: 0.0,
                messageId = inPayload.mId,
                name = inPayload.title
            )

            is InMessageModelDto.Unknown -> UnknownMessage(typeName)
        }

        // The reply is passed through untouched, whatever the payload type or parse outcome.
        return MessageModelDto.In(reply, item)
    }
}
