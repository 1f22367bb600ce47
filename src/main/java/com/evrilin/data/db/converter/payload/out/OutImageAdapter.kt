/*
 * Converts an outgoing image payload to and from a JSON object holding three URLs, the size, mId
 * and an attached keyboard list. OutKeyboardAdapter handles the keyboard. It writes its own field
 * name inside this object, and the reader matches that same name property, so both directions stay
 * in step.
 */
package com.evrilin.data.db.converter.payload.out

import com.evrilin.domain.entity.OutPayload
import com.evrilin.moshi.ex.nextStringOrNull
import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

object OutImageAdapter : Adapter<OutPayload.Image> {

    private const val BIG_URL = "b_url"
    private const val SMALL_URL = "sm_url"
    private const val ORIGINAL_URL = "or_url"
    private const val MID = "mid"
    private const val WIDTH = "w"
    private const val HEIGHT = "h"

    override val name = "img"

    override fun JsonWriter.doWrite(value: OutPayload.Image) {
        writeObject {
            name(BIG_URL).value(value.bigUrl)
            name(SMALL_URL).value(value.smallUrl)
            name(ORIGINAL_URL).value(value.originalUrl)
            name(WIDTH).value(value.width)
            name(HEIGHT).value(value.height)
            name(MID).value(value.mId)
            // This call runs on the writer inside the open object, so the keyboard becomes a
            // "kbrd" array field. A null keyboard is written as an empty array.
            OutKeyboardAdapter.write(this, value.keyboard)
        }
    }

    override fun JsonReader.doRead(): OutPayload.Image {
        var mId: String? = null
        var bigUrl: String? = null
        var smallUrl: String? = null
        var originalUrl: String? = null
        // Size defaults to 0.0 and keyboard to null when their keys are absent. Nothing is
        // required, so an empty object {} gives an image with the URLs, mId and keyboard null and
        // the width and height 0.0.
        var width = 0.0
        var height = 0.0
        var keyboard: List<String>? = null

        beginObject()
        while (hasNext()) {
            when (nextName()) {
                BIG_URL -> bigUrl = nextStringOrNull()
                SMALL_URL -> smallUrl = nextStringOrNull()
                ORIGINAL_URL -> originalUrl = nextStringOrNull()
                WIDTH -> width = nextDouble()
                HEIGHT -> height = nextDouble()
                MID -> mId = nextString()
                OutKeyboardAdapter.name -> keyboard = OutKeyboardAdapter.read(this)
                else -> skipValue()
            }
        }
        endObject()
        return OutPayload.Image(
            mId = mId,
            bigUrl = bigUrl,
            smallUrl = smallUrl,
            originalUrl = originalUrl,
            width = width,
            height = height,
            keyboard = keyboard
        )
    }
}
