/*
 * Maps a CardMessage to a JSON object that wraps the card fields in a nested "card" object. The
 * image is delegated to ImgAdapter and the quick-reply keyboard to KeyboardJsonAdapter. Reading
 * walks the outer object, descends only into "card", and collects the four parts into locals
 * before building the message.
 */
package app.json3

import app.json4.NamedJsonAdapter
import app.messaging.CardMessage
import app.messaging.Image2
import app.messaging.KeyboardElement2
import com.evrilin.moshi.ex.writeObject
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import json.nextNullableString
import json.skipField

object CardAdapter : NamedJsonAdapter<CardMessage> {

    override val name: String
        get() = "card"

    override fun writeBody(out: JsonWriter, value: CardMessage) {
        out.writeObject {
            name("card").writeObject {
                name("tt").value(value.uri)
                name("st").value(value.desc)
                ImgAdapter.write(name("img"), value.image)
                KeyboardJsonAdapter.write(name("kbrd"), value.keyboard)
            }
        }
    }

    override fun readBody(input: JsonReader): CardMessage {
        // Only the "card" key matches index 0; every other outer field goes to skipField.
        val opt = JsonReader.Options.of("card")
        var quickReplies: List<KeyboardElement2>? = null
        var description: String? = null
        var image: Image2? = null
        var title: String? = null
        input.beginObject()
        while (input.hasNext()) {
            when (input.selectName(opt)) {
                0 -> {
                    input.beginObject()
                    while (input.hasNext()) {
                        // "tt" is read with nextString, so a null title fails, while "st" accepts
                        // null; unknown inner keys are skipped.
                        when (input.nextName()) {
                            "tt" -> title = input.nextString()
                            "st" -> description = input.nextNullableString()
                            "kbrd" -> quickReplies = KeyboardJsonAdapter.read(input)
                            "img" -> image = ImgAdapter.read(input)
                            else -> input.skipValue()
                        }
                    }
                    input.endObject()
                }
                else -> input.skipField()
            }
        }
        input.endObject()
        // Any part absent from the payload stays null in the built CardMessage.
        return CardMessage(title, description, image, quickReplies)
    }
}
