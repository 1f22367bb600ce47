/*
 * Converts a context card, made of a title, a subtitle and an optional image, to and from JSON,
 * with the image handled by OutImageAdapter. Writing emits the fields as a flat object. Reading
 * expects them inside an object under the key equal to name and skips other top-level keys with
 * their values. It follows the same shape as OutCardAdapter but has no keyboard.
 */
package com.evrilin.data.db.converter.payload.out

import com.evrilin.domain.entity.OutPayload
import com.evrilin.moshi.ex.nextStringOrNull
import com.evrilin.moshi.ex.skipNameAndValue
import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

internal object OutContextCardAdapter : Adapter<OutPayload.ContextCard> {

    private const val TITLE = "tt"
    private const val SUBTITLE = "st"
    private const val IMAGE = "img"

    override val name = "ctx_card"

    override fun JsonWriter.doWrite(value: OutPayload.ContextCard) {
        writeObject {
            name(TITLE).value(value.title)
            name(SUBTITLE).value(value.subTitle)

            value.image?.let {
                name(IMAGE)
                // writeName = false is passed because the IMAGE key was written just above.
                OutImageAdapter.write(this, it, writeName = false)
            }
        }
    }

    override fun JsonReader.doRead(): OutPayload.ContextCard {
        val options = JsonReader.Options.of(name)

        var title: String? = null
        var subTitle: String? = null
        var image: OutPayload.Image? = null

        beginObject()
        while (hasNext()) {
            // selectName returns 0 only for the key "ctx_card" held in name. Any other key gives
            // -1, and skipNameAndValue discards it.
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
                            else -> skipValue()
                        }
                    }

                    endObject()
                }
                else -> skipNameAndValue()
            }
        }
        endObject()


        // Any field whose key was absent stays null in the result. Unlike the audio adapter,
        // nothing here is required.
        return OutPayload.ContextCard(
            title = title,
            subTitle = subTitle,
            image = image
        )
    }
}
