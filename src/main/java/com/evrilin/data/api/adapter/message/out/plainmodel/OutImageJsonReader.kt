/*
 * Parses one JSON image object into an ImagePayload, reading "url", "mid" and the nested
 * "image_size" object with its "width" and "height" numbers.
 */
package com.evrilin.data.api.adapter.message.out.plainmodel

import com.squareup.moshi.JsonReader
import jsonreader.EventJsonReader
import jsonutil.readField
import jsonutil.readString
import jsonutil.skipField
import model.ImagePayload

internal object OutImageJsonReader : EventJsonReader<ImagePayload> {

    /**
     * Order matters: selectName returns the index in this list, which the when branches in doRead
     * match as 0, 1 and 2.
     */
    private val IMAGE_NAMES = JsonReader.Options.of(
        "url",
        "image_size",
        "mid",
    )

    override fun JsonReader.doRead(): ImagePayload {
        var width = 0.0
        var height = 0.0
        val sizeReaders = mapOf(
            "width" to { width = nextDouble() },
            "height" to { height = nextDouble() },
        )

        beginObject()
        var mid: String? = null
        var url: String? = null
        while (hasNext()) {
            when (selectName(IMAGE_NAMES)) {
                0 -> url = readString()
                // A non-object "image_size", such as null, is skipped whole, leaving width and
                // height at 0.0.
                1 -> if (peek() == JsonReader.Token.BEGIN_OBJECT) {
                    beginObject()
                    while (hasNext()) {
                        readField(sizeReaders)
                    }
                    endObject()
                } else {
                    skipValue()
                }
                2 -> mid = readString()

                else -> skipField()
            }
        }
        endObject()

        // A missing "url" makes requireNotNull throw IllegalArgumentException.
        return ImagePayload(
            url = requireNotNull(url),
            mid = mid,
            width = width,
            height = height,
        )
    }
}
