/*
 * Reads and writes the video variant of the WhatsApp header as a JSON object holding a single url
 * field.
 */
package com.evrilin.data.db.converter.payload.out

import com.evrilin.domain.entity.OutPayload
import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

internal object OutWhatsappVideoHeaderAdapter : Adapter<OutPayload.WhatsappHeader.Video> {
    override fun JsonWriter.doWrite(value: OutPayload.WhatsappHeader.Video) = writeObject {
        name(URL).value(value.url)
    }

    override fun JsonReader.doRead(): OutPayload.WhatsappHeader.Video {
        beginObject()
        var url: String? = null
        // Any name other than URL has its value skipped, so unknown keys are ignored. If URL
        // appears twice, the last value wins.
        while (hasNext()) {
            if (nextName() == URL) {
                url = nextString()
                continue
            }
            skipValue()
        }
        endObject()

        // A missing url entry makes requireNotNull throw IllegalArgumentException.
        return OutPayload.WhatsappHeader.Video(
            url = requireNotNull(url),
        )
    }

    override val name: String = "hdr_vid"

    private const val URL = "url"
}
