/*
 * Reads an image payload object by matching top-level names against a prebuilt options list. A
 * nested size object is read through a handler map that shares the width and height closure
 * variables with the final ImageContent.
 */
package com.evrilin.data.api.adapter.message.`in`

import jsonreader.readFields
import jsonreader.readString
import jsonreader.skipField
import eventjson.EventJsonReader
import com.squareup.moshi.JsonReader
import content.ImageContent

object InImageJsonReader : EventJsonReader<ImageContent> {

    /**
     * Order matters here: selectName returns the position in this list, so indices 0 to 3 in
     * doRead stand for url, image_size, mime_type and mid.
     */
    private val IMAGE_NAMES = JsonReader.Options.of(
        "url",
        "image_size",
        "mime_type",
        "mid",
    )

    override fun JsonReader.doRead(): ImageContent {
        // Sizes default to 0.0 when image_size or either of its fields is missing.
        var width = 0.0
        var height = 0.0

        val imgSizeFields: Map<String, (JsonReader) -> Unit?> = mapOf(
            "width" to { reader -> width = reader.nextDouble() },
            "height" to { reader -> height = reader.nextDouble() },
        )

        beginObject()

        var mid: String? = null
        var url: String? = null
        var mimeType: String? = null
        while (hasNext()) {
            when (selectName(IMAGE_NAMES)) {
                0 -> url = readString()
                // Only an object is walked for sizes, and any other image_size value is skipped,
                // leaving the sizes at 0.0. For example, {"width":640,"height":480} gives width
                // 640.0 and height 480.0.
                1 -> when (peek()) {
                    JsonReader.Token.BEGIN_OBJECT -> {
                        beginObject()
                        while (hasNext()) {
                            readFields(imgSizeFields)
                        }
                        endObject()
                    }
                    else -> skipValue()
                }
                2 -> mimeType = readString()
                3 -> mid = readString()
                else -> skipField()
            }
        }
        endObject()

        // url is mandatory and throws when absent, while mid and mimeType may stay null.
        return ImageContent(
            url = requireNotNull(url),
            width = width,
            height = height,
            mid = mid,
            mimeType = mimeType,
            altText = null,
        )
    }
}
