/*
 * Converts an OutPayload.WhatsappList to and from a compact JSON object with short keys. Writing
 * emits the fields in a fixed order and hands the optional header to OutWhatsappHeaderAdapter.
 * Reading fills local variables through a key-to-lambda table passed to nextByMap, then builds the
 * entity once the object is closed.
 */
package com.evrilin.data.db.converter.payload.out

import com.evrilin.domain.entity.OutPayload
import com.evrilin.moshi.ex.nextByMap
import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

internal object OutWhatsappListAdapter : Adapter<OutPayload.WhatsappList> {
    override fun JsonWriter.doWrite(value: OutPayload.WhatsappList) = writeObject {
        name(MID).value(value.mId)
        // A null header writes nothing, so the object then has no header entry at all.
        value.header?.let {
            OutWhatsappHeaderAdapter.write(this, it)
        }
        name(BODY).value(value.body)
        name(FOOTER).value(value.footer)
        name(BUTTON).value(value.button)
    }

    override fun JsonReader.doRead(): OutPayload.WhatsappList {
        var mId: String? = null
        var header: OutPayload.WhatsappHeader? = null
        var body: String? = null
        var footer: String? = null
        var button: String? = null

        // The table is rebuilt on every read because each lambda assigns to this call's local
        // variables.
        val map = mapOf(
            MID to { mId = nextString() },
            HEADER to { header = OutWhatsappHeaderAdapter.read(this) },
            BODY to { body = nextString() },
            FOOTER to { footer = nextString() },
            BUTTON to { button = nextString() },
        )
        beginObject()
        while (hasNext()) {
            nextByMap(map)
        }
        endObject()

        // requireNotNull makes a missing body fail with IllegalArgumentException, while every
        // other field just stays null when absent.
        return OutPayload.WhatsappList(
            mId = mId,
            header = header,
            body = requireNotNull(body),
            footer = footer,
            button = button,
        )
    }

    override val name: String = "wa_list"

    private const val MID = "mid"
    private const val HEADER = "hdr"
    private const val BODY = "bdy"
    private const val FOOTER = "ftr"
    private const val BUTTON = "btn"
}
