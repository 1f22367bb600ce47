/*
 * Converts a CufSet system payload to and from a JSON object holding a caption, old and new
 * values, and a type string. The type is written as its value string and rebuilt through toType on
 * read, so the two must agree.
 */
package com.evrilin.data.db.converter.payload.system

import com.evrilin.domain.entity.SystemPayload
import com.evrilin.moshi.ex.nextStringOrNull
import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Adapter
import com.evrilin.ui.livechat.conversation.base.domain.toType
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

object CufSetAdapter : Adapter<SystemPayload.CufSet> {

    private const val CAPTION = "c"
    private const val OLD = "old"
    private const val NEW = "new"
    private const val TYPE = "type"

    override val name: String = "cuf_set"

    override fun JsonWriter.doWrite(value: SystemPayload.CufSet) {
        writeObject {
            name(CAPTION).value(value.caption)
            name(OLD).value(value.old)
            name(NEW).value(value.new)
            // Only type.value is stored, so a round trip holds only if toType maps that string
            // back to the same type.
            name(TYPE).value(value.type.value)
        }
    }

    override fun JsonReader.doRead(): SystemPayload.CufSet {
        beginObject()

        var caption: String? = null
        var old: String? = null
        var new: String? = null
        var type: String? = null

        // Names are taken with nextName, and each of the four keys consumes its value in its own
        // branch. The caption must be a JSON string, because nextString rejects null.
        while (hasNext()) {
            when (nextName()) {
                CAPTION -> caption = nextString()
                OLD -> old = nextStringOrNull()
                NEW -> new = nextStringOrNull()
                TYPE -> type = nextStringOrNull()
            }
        }

        endObject()

        // The caption is mandatory, while old and new stay null when absent. A missing type
        // reaches toType as an empty string.
        return SystemPayload.CufSet(
            requireNotNull(caption),
            old,
            new,
            type.orEmpty().toType()
        )
    }

}
