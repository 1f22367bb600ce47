/*
 * Describes the JSON shapes of outgoing message payloads and decodes them with Moshi into one
 * sealed hierarchy. The "type" field in each payload picks the subclass whose @TypeLabel matches
 * it. A label that matches none of them decodes to Unknown. Classes without a @TypeLabel, such as
 * CardContent, ImageSize, KeyboardButton and TextContent, are shared value shapes nested inside
 * subtypes, not subtypes themselves. Every property is nullable, so a JSON null decodes without
 * error and callers must handle null on every field.
 */
package com.evrilin.data.api.dto.message.payload

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dev.zacsweers.moshix.sealed.annotations.DefaultObject
import dev.zacsweers.moshix.sealed.annotations.TypeLabel

@JsonClass(
    generateAdapter = true,
    generator = "sealed:type"
)
sealed class OutMessageModelDto {

    /**
     * The message id is read from "_mid" here. Other subtypes use different keys ("mid" in
     * PlainImage, "mId" in the share and story types), so keep the exact key per subtype when
     * editing.
     */
    @JsonClass(generateAdapter = true)
    @TypeLabel("attachment")
    data class Attachment(
        @Json(name = "content") val content: AttachmentContent?,
        @Json(name = "keyboard") val keyboard: List<KeyboardButton>?,
        @Json(name = "emojis") val emojis: List<String>?,
        @Json(name = "_mid") val mId: String?
    ) : OutMessageModelDto() {
        /**
         * This "type" is a plain field, not the discriminator, because AttachmentContent is not a
         * subtype and has its own adapter.
         */
        @JsonClass(generateAdapter = true)
        data class AttachmentContent(
            @Json(name = "type") val type: String?,
            @Json(name = "data") val data: AttachmentData?
        )

        /**
         * Carries the image URLs in three sizes plus the gif, file, mime and title fields. One
         * shape therefore covers several attachment kinds, and only the fields the server sends
         * are non-null.
         */
        @JsonClass(generateAdapter = true)
        data class AttachmentData(
            @Json(name = "type") val type: String?,
            @Json(name = "img_big") val imgBig: String?,
            @Json(name = "img_small") val imgSmall: String?,
            @Json(name = "img_original") val imgOriginal: String?,
            @Json(name = "url") val url: String?,
            @Json(name = "gif") val gif: String?,
            @Json(name = "file") val file: String?,
            @Json(name = "mime") val mime: String?,
            @Json(name = "title") val title: String?,
            @Json(name = "image_size") val imageSize: ImageSize?
        )
    }

    @JsonClass(generateAdapter = true)
    @TypeLabel("card")
    data class Card(
        @Json(name = "content") val content: CardContent?,
        @Json(name = "keyboard") val keyboard: List<KeyboardButton>?
    ) : OutMessageModelDto()

    /**
     * Shared by Card, Cards elements, ContextCard and ContextCards elements. A change here alters
     * all four payloads.
     */
    @JsonClass(generateAdapter = true)
    data class CardContent(
        @Json(name = "title") val title: String?,
        @Json(name = "subtitle") val subtitle: String?,
        @Json(name = "image") val image: CardImage?
    )

    /**
     * Repeats the image fields of AttachmentData but has no gif, file, mime or title.
     */
    @JsonClass(generateAdapter = true)
    data class CardImage(
        @Json(name = "type") val type: String?,
        @Json(name = "img_big") val imgBig: String?,
        @Json(name = "img_small") val imgSmall: String?,
        @Json(name = "img_original") val imgOriginal: String?,
        @Json(name = "url") val url: String?,
        @Json(name = "image_size") val imageSize: ImageSize?
    )

    /**
     * imageAspectRatio sits beside the element list, so one value applies to every element.
     */
    @JsonClass(generateAdapter = true)
    @TypeLabel("cards")
    data class Cards(
        @Json(name = "elements") val elements: List<CardsElement>?,
        @Json(name = "image_aspect_ratio") val imageAspectRatio: String?
    ) : OutMessageModelDto() {
        @JsonClass(generateAdapter = true)
        data class CardsElement(
            @Json(name = "content") val content: CardContent?,
            @Json(name = "keyboard") val keyboard: List<KeyboardButton>?
        )
    }

    /**
     * Unlike Card, a context card has content only and no keyboard.
     */
    @JsonClass(generateAdapter = true)
    @TypeLabel("context_card")
    data class ContextCard(
        @Json(name = "content") val content: CardContent?
    ) : OutMessageModelDto()

    @JsonClass(generateAdapter = true)
    @TypeLabel("context_cards")
    data class ContextCards(
        @Json(name = "elements") val elements: List<ContextCardsElement>?,
        @Json(name = "image_aspect_ratio") val imageAspectRatio: String?
    ) : OutMessageModelDto() {
        @JsonClass(generateAdapter = true)
        data class ContextCardsElement(
            @Json(name = "content") val content: CardContent?
        )
    }

    /**
     * Coordinates decode as Double, so a JSON integer such as 55 becomes 55.0.
     */
    @JsonClass(generateAdapter = true)
    @TypeLabel("location")
    data class Location(
        @Json(name = "latitude") val latitude: Double?,
        @Json(name = "longitude") val longitude: Double?,
        @Json(name = "name") val name: String?,
        @Json(name = "address") val address: String?,
        @Json(name = "_mid") val mId: String?
    ) : OutMessageModelDto()

    /**
     * content is a list, so one MMS payload can hold several media items, each with its own body
     * text.
     */
    @JsonClass(generateAdapter = true)
    @TypeLabel("mms")
    data class Mms(
        @Json(name = "content") val content: List<MmsItem>?
    ) : OutMessageModelDto() {
        @JsonClass(generateAdapter = true)
        data class MmsItem(
            @Json(name = "media_url") val mediaUrl: String?,
            @Json(name = "body") val body: String?,
            @Json(name = "media_type") val mediaType: String?
        )
    }

    @JsonClass(generateAdapter = true)
    @TypeLabel("otn_request")
    data class OtnRequest(
        @Json(name = "content") val content: OtnContent?
    ) : OutMessageModelDto() {
        /**
         * The JSON key "one_time_notify_reason_id" maps to reasonId.
         */
        @JsonClass(generateAdapter = true)
        data class OtnContent(
            @Json(name = "one_time_notify_reason_id") val reasonId: String?,
            @Json(name = "text") val text: String?
        )
    }

    /**
     * The label "image" differs from the class name, and the id key here is "mid" without the
     * underscore.
     */
    @JsonClass(generateAdapter = true)
    @TypeLabel("image")
    data class PlainImage(
        @Json(name = "url") val url: String?,
        @Json(name = "image_size") val imageSize: ImageSize?,
        @Json(name = "mid") val mId: String?
    ) : OutMessageModelDto()

    /**
     * PostShare, StoryMention and StoryReply have the same fields and differ only by label, so the
     * label alone tells them apart.
     */
    @JsonClass(generateAdapter = true)
    @TypeLabel("share")
    data class PostShare(
        @Json(name = "content") val content: LinkContent?,
        @Json(name = "mId") val mId: String?
    ) : OutMessageModelDto()

    /**
     * Question and Sms share TextContent, so their text sits one level down under "content".
     */
    @JsonClass(generateAdapter = true)
    @TypeLabel("question")
    data class Question(
        @Json(name = "content") val content: TextContent?
    ) : OutMessageModelDto()

    @JsonClass(generateAdapter = true)
    @TypeLabel("sms")
    data class Sms(
        @Json(name = "content") val content: TextContent?
    ) : OutMessageModelDto()

    @JsonClass(generateAdapter = true)
    @TypeLabel("story_mention")
    data class StoryMention(
        @Json(name = "content") val content: LinkContent?,
        @Json(name = "mId") val mId: String?
    ) : OutMessageModelDto()

    @JsonClass(generateAdapter = true)
    @TypeLabel("story_reply_to")
    data class StoryReply(
        @Json(name = "content") val content: LinkContent?,
        @Json(name = "mId") val mId: String?
    ) : OutMessageModelDto()

    /**
     * Text can arrive in two forms: nested as content.text or at top level as "text" (directText).
     * Both id keys "_mid" and "mid" are kept. All fields default to null, so Kotlin code can build
     * one with only the fields it needs, for example Text(directText = "hi").
     */
    @JsonClass(generateAdapter = true)
    @TypeLabel("text")
    data class Text(
        @Json(name = "content") val content: TextContent? = null,
        @Json(name = "text") val directText: String? = null,
        @Json(name = "keyboard") val keyboard: List<KeyboardButton>? = null,
        @Json(name = "emojis") val emojis: List<String>? = null,
        @Json(name = "_mid") val mId: String? = null,
        @Json(name = "mid") val plainMid: String? = null
    ) : OutMessageModelDto()

    @DefaultObject
    @JsonClass(generateAdapter = false)
    data object Unknown : OutMessageModelDto()

    /**
     * Shared header shape for WhatsappList and WhatsappTemplate content.
     */
    @JsonClass(generateAdapter = true)
    data class WhatsappHeaderDto(
        @Json(name = "type") val type: String?,
        @Json(name = "text") val text: String?,
        @Json(name = "url") val url: String?,
        @Json(name = "name") val name: String?
    )

    /**
     * The label is "wa_list_message", while the template subtype uses "template".
     */
    @JsonClass(generateAdapter = true)
    @TypeLabel("wa_list_message")
    data class WhatsappList(
        @Json(name = "content") val content: WhatsappListContent?,
        @Json(name = "_mid") val mId: String?
    ) : OutMessageModelDto() {
        @JsonClass(generateAdapter = true)
        data class WhatsappListContent(
            @Json(name = "header") val header: WhatsappHeaderDto?,
            @Json(name = "body") val body: String?,
            @Json(name = "footer") val footer: String?,
            @Json(name = "button") val button: String?
        )
    }

    @JsonClass(generateAdapter = true)
    @TypeLabel("template")
    data class WhatsappTemplate(
        @Json(name = "content") val content: WhatsappTemplateContent?,
        @Json(name = "keyboard") val keyboard: List<KeyboardButton>?,
        @Json(name = "_mid") val mId: String?
    ) : OutMessageModelDto() {
        /**
         * name and nameHuman are separate keys, "name" and "name_human", decoded as given.
         */
        @JsonClass(generateAdapter = true)
        data class WhatsappTemplateContent(
            @Json(name = "name") val name: String?,
            @Json(name = "name_human") val nameHuman: String?,
            @Json(name = "header") val header: WhatsappHeaderDto?,
            @Json(name = "body") val body: String?,
            @Json(name = "footer") val footer: String?,
            @Json(name = "language") val language: String?
        )
    }

    /**
     * Only the caption is decoded. Any other button key in the JSON is not mapped.
     */
    @JsonClass(generateAdapter = true)
    data class KeyboardButton(
        @Json(name = "caption") val caption: String?
    )

    /**
     * Width and height decode as Double. This shape is shared by AttachmentData, CardImage and
     * PlainImage.
     */
    @JsonClass(generateAdapter = true)
    data class ImageSize(
        @Json(name = "width") val width: Double?,
        @Json(name = "height") val height: Double?
    )

    @JsonClass(generateAdapter = true)
    data class TextContent(
        @Json(name = "text") val text: String?
    )

    /**
     * Used by the share and story subtypes, each of which carries just one link string.
     */
    @JsonClass(generateAdapter = true)
    data class LinkContent(
        @Json(name = "link") val link: String?
    )
}
