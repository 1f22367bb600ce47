/*
 * Converts an incoming image payload to and from a JSON object with short keys for the url, MIME
 * type, width, height, sticker id and mid. Only url is required when reading. The other strings
 * are read with nextStringOrNull, and missing dimensions fall back to zero.
 */
package com.evrilin.data.db.converter.payload.`in`

import com.evrilin.domain.entity.InPayload
import com.evrilin.moshi.ex.nextStringOrNull
import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

object InImageAdapter : Adapter<InPayload.Image> {

    private const val URL = "url"
    private const val MIME = "mm"
    private const val HEIGHT = "h"
    private const val WIDTH = "w"
    private const val STICKER = "stkr"
    private const val MID = "mid"

    override val name = "img"

    override fun JsonWriter.doWrite(value: InPayload.Image) {
        writeObject {
            name(URL).value(value.url)
            name(MIME).value(value.mimeType)
            // Width is written before height, but reading matches by name, so key order in the
            // object does not matter.
            name(WIDTH).value(value.width)
            name(HEIGHT).value(value.height)
            name(STICKER).value(value.stickerId)
            name(MID).value(value.mId)
        }
    }

    override fun JsonReader.doRead(): InPayload.Image {
        beginObject()
        var url: String? = null
        var mId: String? = null
        var mimeType: String? = null
        // Dimensions start at 0.0, so an object without "w" or "h" still reads, with width and
        // height of 0.0.
        var width = 0.0
        var height = 0.0
        var stickerId: String? = null
        while (hasNext()) {
            when (nextName()) {
                URL -> url = nextString()
                // These optional strings use nextStringOrNull, unlike url, which uses nextString.
                MIME -> mimeType = nextStringOrNull()
                WIDTH -> width = nextDouble()
                HEIGHT -> height = nextDouble()
                STICKER -> stickerId = nextStringOrNull()
                MID -> mId = nextStringOrNull()
                else -> skipValue()
            }
        }
        endObject()

        // Only url is checked: a missing url throws IllegalArgumentException, while absent
        // optional keys leave their fields null.
        return InPayload.Image(
            mId = mId,
            url = requireNotNull(url),
            mimeType = mimeType,
            width = width,
            height = height,
            stickerId = stickerId,
        )
    }

}
