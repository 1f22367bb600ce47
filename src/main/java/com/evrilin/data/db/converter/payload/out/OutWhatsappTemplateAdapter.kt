/*
 * Converts an OutPayload.WhatsappTemplate to and from a short-keyed JSON object. The header goes
 * through OutWhatsappHeaderAdapter and the keyboard through OutKeyboardAdapter, while the
 * remaining scalar fields are written here in a fixed order. Reading collects values through a
 * key-to-lambda table given to nextByMap, then checks the required fields before building the
 * entity.
 */
package com.evrilin.data.db.converter.payload.out

import com.evrilin.domain.entity.OutPayload
import com.evrilin.moshi.ex.nextByMap
import com.evrilin.moshi.ex.nextStringOrNull
import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

internal object OutWhatsappTemplateAdapter : Adapter<OutPayload.WhatsappTemplate> {
    override fun JsonWriter.doWrite(value: OutPayload.WhatsappTemplate) = writeObject {
        name(MID).value(value.mId)
        name(NAME).value(value.name)
        name(NAME_HUMAN).value(value.nameHuman)
        value.header?.let {
            OutWhatsappHeaderAdapter.write(this, it)
        }
        name(BODY).value(value.body)
        name(FOOTER).value(value.footer)
        // The keyboard is always passed to OutKeyboardAdapter, even when null. On read, its entry
        // is keyed by OutKeyboardAdapter.name rather than by a constant in this object.
        OutKeyboardAdapter.write(this, value.keyboard)
        name(LANGUAGE).value(value.language)
    }

    override fun JsonReader.doRead(): OutPayload.WhatsappTemplate {
        var mId: String? = null
        var name: String? = null
        var nameHuman: String? = null
        var header: OutPayload.WhatsappHeader? = null
        var body: String? = null
        var footer: String? = null
        var keyboard: List<String>? = null
        var language: String? = null

        // Only language uses nextStringOrNull, so a JSON null is accepted there, while the other
        // string entries are read with nextString.
        val map = mapOf(
            MID to { mId = nextString() },
            NAME to { name = nextString() },
            NAME_HUMAN to { nameHuman = nextString() },
            HEADER to { header = OutWhatsappHeaderAdapter.read(this) },
            BODY to { body = nextString() },
            FOOTER to { footer = nextString() },
            OutKeyboardAdapter.name to { keyboard = OutKeyboardAdapter.read(this) },
            LANGUAGE to { language = nextStringOrNull() },
        )
        beginObject()
        while (hasNext()) {
            nextByMap(map)
        }
        endObject()

        // name and body are required, and if either is absent requireNotNull throws
        // IllegalArgumentException.
        return OutPayload.WhatsappTemplate(
            mId = mId,
            name = requireNotNull(name),
            nameHuman = nameHuman,
            header = header,
            body = requireNotNull(body),
            footer = footer,
            language = language,
            keyboard = keyboard,
        )
    }

    override val name: String = "tmpl"

    private const val MID = "mid"
    private const val NAME = "n"
    private const val NAME_HUMAN = "nh"
    private const val HEADER = "hdr"
    private const val BODY = "bdy"
    private const val FOOTER = "ftr"
    private const val LANGUAGE = "lng"
}
