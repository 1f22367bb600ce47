/*
 * Reads and writes the optional WhatsApp header of an outgoing payload by delegating to one
 * adapter per header kind. Writing emits the hdr key, then doWrite picks the child adapter from
 * the header's runtime class. Reading expects an object whose key is a child adapter's name, for
 * example hdr_img, and passes that entry's value to the matching adapter.
 */
package com.evrilin.data.db.converter.payload.out

import com.evrilin.domain.entity.OutPayload
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.io.IOException

object OutWhatsappHeaderAdapter : Adapter<OutPayload.WhatsappHeader?> {

    override val name = "hdr"

    // The name is always written; a null header is written as a JSON null by doWrite.
    @Throws(IOException::class)
    override fun write(writer: JsonWriter, value: OutPayload.WhatsappHeader?) {
        writer.name(name)
        writer.doWrite(value)
    }

    /**
     * Each concrete header class is routed to its own adapter, so a new header kind needs both a
     * branch here and a matching key in doRead.
     */
    override fun JsonWriter.doWrite(value: OutPayload.WhatsappHeader?) {
        when (value) {
            is OutPayload.WhatsappHeader.Text -> OutWhatsappTextHeaderAdapter.write(
                this,
                value
            )
            is OutPayload.WhatsappHeader.Image -> OutWhatsappImageHeaderAdapter.write(
                this,
                value
            )
            is OutPayload.WhatsappHeader.Video -> OutWhatsappVideoHeaderAdapter.write(
                this,
                value
            )
            is OutPayload.WhatsappHeader.Document -> OutWhatsappDocumentHeaderAdapter.write(
                this,
                value
            )
            null -> nullValue()
        }
    }

    override fun JsonReader.doRead(): OutPayload.WhatsappHeader? {
        // The result stays null when the object is empty or holds only unknown keys. If several
        // known keys appear, the last one read replaces the earlier ones.
        var header: OutPayload.WhatsappHeader? = null

        beginObject()
        while (hasNext()) {
            when (nextName()) {
                OutWhatsappTextHeaderAdapter.name -> header = OutWhatsappTextHeaderAdapter.read(this)
                OutWhatsappImageHeaderAdapter.name -> header = OutWhatsappImageHeaderAdapter.read(this)
                OutWhatsappVideoHeaderAdapter.name -> header = OutWhatsappVideoHeaderAdapter.read(this)
                OutWhatsappDocumentHeaderAdapter.name -> header = OutWhatsappDocumentHeaderAdapter.read(this)
                else -> skipValue()
            }
        }
        endObject()

        return header
    }
}
