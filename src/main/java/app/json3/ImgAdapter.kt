/*
 * Converts an Image2 to and from a flat JSON object holding three URLs, the width and height, a
 * mid and an optional keyboard, with the keyboard handled by KeyboardJsonAdapter. The same adapter
 * serves standalone images and the "img" field nested inside cards.
 */
package app.json3

import app.json4.NamedJsonAdapter
import app.messaging.Image2
import app.messaging.KeyboardElement2
import com.evrilin.moshi.ex.writeObject
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import json.nextNullableString

object ImgAdapter : NamedJsonAdapter<Image2> {

    override val name: String
        get() = "img"

    override fun writeBody(out: JsonWriter, value: Image2) {
        out.writeObject {
            name("b_url").value(value.bigUrl)
            name("sm_url").value(value.smallUrl)
            name("or_url").value(value.origUrl)
            name("w").value(value.width)
            name("h").value(value.height)
            name("mid").value(value.mid)
            KeyboardJsonAdapter.write(name("kbrd"), value.keyboard)
        }
    }

    override fun readBody(input: JsonReader): Image2 {
        // Width and height default to 0.0 when absent, so a reader cannot tell a missing size from
        // a zero one.
        var width: Double = 0.0
        var height: Double = 0.0
        var mid: String? = null
        var keyboard: List<KeyboardElement2>? = null
        var bigUrl: String? = null
        var smallUrl: String? = null
        var origUrl: String? = null
        input.beginObject()
        while (input.hasNext()) {
            when (input.nextName()) {
                "b_url" -> bigUrl = input.nextNullableString()
                "sm_url" -> smallUrl = input.nextNullableString()
                "or_url" -> origUrl = input.nextNullableString()
                "w" -> width = input.nextDouble()
                "h" -> height = input.nextDouble()
                "mid" -> mid = input.nextString()
                "kbrd" -> keyboard = KeyboardJsonAdapter.read(input)
                else -> input.skipValue()
            }
        }
        input.endObject()
        // Named arguments keep each local tied to its field whatever the constructor's parameter
        // order is.
        return Image2(
            mid = mid,
            bigUrl = bigUrl,
            smallUrl = smallUrl,
            origUrl = origUrl,
            width = width,
            height = height,
            keyboard = keyboard,
        )
    }
}
