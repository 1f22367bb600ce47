/*
 * Converts a WhatsApp image header to and from a JSON object holding only its url. The hdr_img
 * name is the key by which OutWhatsappHeaderAdapter finds this adapter when reading.
 */
package com.evrilin.data.db.converter.payload.out

import com.evrilin.domain.entity.OutPayload
import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

object OutWhatsappImageHeaderAdapter : Adapter<OutPayload.WhatsappHeader.Image> {

    override val name = "hdr_img"

    private const val URL = "url"

    override fun JsonWriter.doWrite(value: OutPayload.WhatsappHeader.Image) {
        writeObject {
            name(URL).value(value.url)
        }
    }

    override fun JsonReader.doRead(): OutPayload.WhatsappHeader.Image {
        var url: String? = null

        beginObject()
        while (hasNext()) {
            when (nextName()) {
                URL -> url = nextString()
                else -> skipValue()
            }
        }
        endObject()

        // A missing url fails the read with IllegalArgumentException, while any other keys were
        // already skipped above.
        requireNotNull(url)

        return OutPayload.WhatsappHeader.Image(url = url!!)
    }
}
