/*
 * Reads and writes the text variant of the WhatsApp header as a JSON object holding a single text
 * field.
 */
package com.evrilin.data.db.converter.payload.out

import com.evrilin.domain.entity.OutPayload
import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

internal object OutWhatsappTextHeaderAdapter : Adapter<OutPayload.WhatsappHeader.Text> {
    override fun JsonWriter.doWrite(value: OutPayload.WhatsappHeader.Text) = writeObject {
        name(TEXT).value(value.text)
    }

    override fun JsonReader.doRead(): OutPayload.WhatsappHeader.Text {
        beginObject()
        var text: String? = null
        // Any name other than TEXT has its value skipped, so unknown keys are ignored. If TEXT
        // appears twice, the last value wins.
        while (hasNext()) {
            if (nextName() == TEXT) {
                text = nextString()
                continue
            }
            skipValue()
        }
        endObject()

        // A missing text entry makes requireNotNull throw IllegalArgumentException.
        return OutPayload.WhatsappHeader.Text(
            text = requireNotNull(text),
        )
    }

    override val name: String = "hdr_txt"

    private const val TEXT = "txt"
}
