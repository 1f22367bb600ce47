/*
 * Converts an outgoing GIF payload to and from a JSON object with short keys for three URLs, the
 * gif value, the size and mId. The reader matches keys in any order and skips unknown ones with
 * skipValue, so extra keys in stored JSON do not fail the read.
 */
package com.evrilin.data.db.converter.payload.out

import com.evrilin.domain.entity.OutPayload
import com.evrilin.moshi.ex.nextStringOrNull
import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

object OutGifAdapter : Adapter<OutPayload.Gif> {

    private const val BIG_URL = "b_url"
    private const val SMALL_URL = "sm_url"
    private const val ORIGINAL_URL = "or_url"
    private const val GIF = "gif"
    private const val MID = "mid"
    private const val WIDTH = "w"
    private const val HEIGHT = "h"

    override val name = "gif"

    override fun JsonWriter.doWrite(value: OutPayload.Gif) {
        writeObject {
            name(BIG_URL).value(value.bigUrl)
            name(SMALL_URL).value(value.smallUrl)
            name(ORIGINAL_URL).value(value.originalUrl)
            name(GIF).value(value.gif)
            name(WIDTH).value(value.width)
            name(HEIGHT).value(value.height)
            name(MID).value(value.mId)
        }
    }

    override fun JsonReader.doRead(): OutPayload.Gif {
        var mId: String? = null
        var bigUrl: String? = null
        var smallUrl: String? = null
        var originalUrl: String? = null
        var gif: String? = null
        // Width and height default to 0.0 when their keys are missing. For example,
        // {"gif":"x","w":320} reads back as width 320.0 and height 0.0.
        var width = 0.0
        var height = 0.0

        beginObject()
        while (hasNext()) {
            when (nextName()) {
                // The three URLs are read through nextStringOrNull, while gif and mId use
                // nextString; the payload takes the URLs as nullable values.
                BIG_URL -> bigUrl = nextStringOrNull()
                SMALL_URL -> smallUrl = nextStringOrNull()
                ORIGINAL_URL -> originalUrl = nextStringOrNull()
                WIDTH -> width = nextDouble()
                HEIGHT -> height = nextDouble()
                GIF -> gif = nextString()
                MID -> mId = nextString()
                else -> skipValue()
            }
        }
        endObject()
        // Of all the fields, only gif is required: a missing gif key makes requireNotNull throw
        // IllegalArgumentException.
        return OutPayload.Gif(
            mId = mId,
            bigUrl = bigUrl,
            smallUrl = smallUrl,
            originalUrl = originalUrl,
            gif = requireNotNull(gif),
            width = width,
            height = height
        )
    }
}
