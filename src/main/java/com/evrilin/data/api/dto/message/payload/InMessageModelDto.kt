/*
 * Decodes inbound message payloads from JSON into one sealed hierarchy using Moshi's sealed-class
 * codegen. The generated parent adapter reads the "type" field, finds the subclass whose TypeLabel
 * matches it, and hands the object to that subclass's own generated adapter. Labels with no match
 * decode to Unknown, so an unseen payload kind does not fail parsing. Nested classes model
 * structured parts such as image size, coordinates and product listings. Moshi codegen rejects a
 * payload where a non-null property is missing or null.
 */
package com.evrilin.data.api.dto.message.payload

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dev.zacsweers.moshix.sealed.annotations.DefaultObject
import dev.zacsweers.moshix.sealed.annotations.TypeLabel

/**
 * The "sealed:type" generator uses the JSON key "type" as the discriminator, so every TypeLabel
 * below must be distinct.
 */
@JsonClass(generateAdapter = true, generator = "sealed:type")
sealed class InMessageModelDto {

    /**
     * The "text" key is required, while "mid" may be absent.
     */
    @JsonClass(generateAdapter = true)
    @TypeLabel("text")
    data class Text(
        @Json(name = "text") val text: String,
        @Json(name = "mid") val mId: String?,
    ) : InMessageModelDto()

    @JsonClass(generateAdapter = true)
    @TypeLabel("audio")
    data class Audio(@Json(name = "url") val url: String?) : InMessageModelDto()

    /**
     * Both url and title are non-null, so a file payload lacking either fails to decode.
     */
    @JsonClass(generateAdapter = true)
    @TypeLabel("file")
    data class File(
        @Json(name = "url") val url: String,
        @Json(name = "title") val title: String,
    ) : InMessageModelDto()

    @JsonClass(generateAdapter = true)
    @TypeLabel("fallback")
    data class Fallback(
        @Json(name = "title") val title: String,
        @Json(name = "url") val url: String?,
    ) : InMessageModelDto()

    @JsonClass(generateAdapter = true)
    @TypeLabel("image")
    data class Image(
        @Json(name = "url") val url: String,
        @Json(name = "mime_type") val mimeType: String?,
        @Json(name = "image_size") val imageSize: ImageSize?,
        @Json(name = "mid") val mId: String?,
    ) : InMessageModelDto() {

        /**
         * Both dimensions are nullable doubles, so callers must handle a size object that has only
         * width, only height or neither.
         */
        @JsonClass(generateAdapter = true)
        data class ImageSize(
            @Json(name = "width") val width: Double?,
            @Json(name = "height") val height: Double?,
        )

    }

    /**
     * Unlike the other subclasses, this one reads its id from the "_mid" key rather than "mid".
     */
    @JsonClass(generateAdapter = true)
    @TypeLabel("location")
    data class Location(
        @Json(name = "coordinates") val coordinates: Coordinates?,
        @Json(name = "title") val title: String?,
        @Json(name = "_mid") val mId: String?,
    ) : InMessageModelDto() {

        /**
         * The JSON key "long" maps to lng. Both values are non-null, so a coordinates object
         * missing either one fails the whole payload, even though coordinates itself may be
         * absent.
         */
        @JsonClass(generateAdapter = true)
        data class Coordinates(
            @Json(name = "lat") val lat: Double,
            @Json(name = "long") val lng: Double,
        )

    }

    @JsonClass(generateAdapter = true)
    @TypeLabel("share")
    data class PostShare(
        @Json(name = "link") val link: String?,
        @Json(name = "mid") val mId: String?,
    ) : InMessageModelDto()

    @JsonClass(generateAdapter = true)
    @TypeLabel("sms")
    data class Sms(
        @Json(name = "text") val text: String,
    ) : InMessageModelDto()

    @JsonClass(generateAdapter = true)
    @TypeLabel("video")
    data class Video(
        @Json(name = "url") val url: String?,
    ) : InMessageModelDto()

    @JsonClass(generateAdapter = true)
    @TypeLabel("story_reply_to")
    data class StoryReply(
        @Json(name = "link") val link: String?,
        @Json(name = "mid") val mId: String?,
    ) : InMessageModelDto()

    @JsonClass(generateAdapter = true)
    @TypeLabel("story_mention")
    data class StoryMention(
        @Json(name = "link") val link: String?,
        @Json(name = "mid") val mId: String?,
    ) : InMessageModelDto()

    /**
     * The label is taken from the companion constant Type, so that string is defined in one place.
     */
    @JsonClass(generateAdapter = true)
    @TypeLabel(Products.Type)
    data class Products(
        @Json(name = "messages") val messages: List<ProductMessage>?,
    ) : InMessageModelDto() {

        companion object {
            const val Type = "products"
        }

        /**
         * Every level here is nullable, so reading a picture means null checks along messages,
         * elements, content, image and imgBig.
         */
        @JsonClass(generateAdapter = true)
        data class ProductMessage(
            @Json(name = "elements") val elements: List<ProductElement>?,
        )

        @JsonClass(generateAdapter = true)
        data class ProductElement(
            @Json(name = "content") val content: ProductContent?,
        )

        @JsonClass(generateAdapter = true)
        data class ProductContent(
            @Json(name = "title") val title: String?,
            @Json(name = "subtitle") val subtitle: String?,
            @Json(name = "image") val image: ProductImage?,
        )

        @JsonClass(generateAdapter = true)
        data class ProductImage(
            @Json(name = "img_big") val imgBig: String?,
        )

    }

    /**
     * No adapter is generated because the object has no properties. DefaultObject makes it the
     * result for any unrecognised type label.
     */
    @JsonClass(generateAdapter = false)
    @DefaultObject
    data object Unknown : InMessageModelDto()

}
