/*
 * Writes a card payload as a flat object holding title, subtitle, an optional image and a
 * keyboard. The image goes through OutImageAdapter and the keyboard through OutKeyboardAdapter.
 * Reading expects those fields one level deeper, inside an object stored under the key equal to
 * name, and skips every other top-level key along with its value. Inner keys that are not
 * recognized are skipped as well, so an extra field never stops a read.
 */
package com.evrilin.data.db.converter.payload.out

import com.evrilin.domain.entity.OutPayload
import com.evrilin.moshi.ex.nextStringOrNull
import com.evrilin.moshi.ex.skipNameAndValue
import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

internal object OutCardAdapter : Adapter<OutPayload.Card> {

    private const val TITLE = "tt"
    private const val SUBTITLE = "st"
    private const val IMAGE = "img"

    override val name = "card"

    override fun JsonWriter.doWrite(value: OutPayload.Card) {
        writeObject {
            name(TITLE).value(value.title)
            name(SUBTITLE).value(value.subTitle)

            // The image key is written only when an image exists. writeName = false is passed
            // because the IMAGE key has just been written here.
            value.image?.let {
                name(IMAGE)
                OutImageAdapter.write(this, it, writeName = false)
            }

            OutKeyboardAdapter.write(this, value.keyboard)
        }
    }

    override fun JsonReader.doRead(): OutPayload.Card {
        // Options built from name let selectName return 0 for the wrapper key "card". Any other
        // key returns -1 and is discarded with its value by skipNameAndValue.
        val options = JsonReader.Options.of(name)

        var title: String? = null
        var subTitle: String? = null
        var image: OutPayload.Image? = null
        var keyboard: List<String>? = null

        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                0 -> {
                    beginObject()

                    while (hasNext()) {

                        when (nextName()) {
                            TITLE -> {
                                title = nextString()
                            }

                            SUBTITLE -> subTitle = nextStringOrNull()

                            IMAGE -> {
                                image = OutImageAdapter.read(this)
                            }

                            OutKeyboardAdapter.name -> {
                                keyboard = OutKeyboardAdapter.read(this)
                            }

                            else -> skipValue()
                        }
                    }

                    endObject()
                }
                else -> skipNameAndValue()
            }
        }
        endObject()


        return OutPayload.Card(
            title = title,
            subTitle = subTitle,
            image = image,
            keyboard = keyboard
        )
    }
}
