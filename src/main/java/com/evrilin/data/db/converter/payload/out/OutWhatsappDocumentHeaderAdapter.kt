/*
 * Converts a WhatsApp document header to and from a JSON object holding its url and file name. Its
 * name hdr_doc is the key OutWhatsappHeaderAdapter matches when reading a header, so changing it
 * stops stored document headers from being recognised.
 */
package com.evrilin.data.db.converter.payload.out

import com.evrilin.domain.entity.OutPayload
import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

object OutWhatsappDocumentHeaderAdapter : Adapter<OutPayload.WhatsappHeader.Document> {

    override val name = "hdr_doc"

    private const val URL = "url"
    private const val FILE_NAME = "name"

    override fun JsonWriter.doWrite(value: OutPayload.WhatsappHeader.Document) {
        writeObject {
            name(URL).value(value.url)
            name(FILE_NAME).value(value.name)
        }
    }

    override fun JsonReader.doRead(): OutPayload.WhatsappHeader.Document {
        var url: String? = null
        var fileName: String? = null

        beginObject()
        while (hasNext()) {
            when (nextName()) {
                URL -> url = nextString()
                FILE_NAME -> fileName = nextString()
                else -> skipValue()
            }
        }
        endObject()

        // The url is required, and an object without it throws IllegalArgumentException. The file
        // name may be absent and then stays null.
        requireNotNull(url)

        return OutPayload.WhatsappHeader.Document(url = url!!, name = fileName)
    }
}
