/*
 * Converts a CufUnset system payload to and from a JSON object with the caption under "c" plus old
 * and new values. Unlike CufSet, it has no type key.
 */
package com.evrilin.data.db.converter.payload.system

import com.evrilin.domain.entity.SystemPayload
import com.evrilin.moshi.ex.nextStringOrNull
import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

object CufUnsetAdapter : Adapter<SystemPayload.CufUnset> {

    private const val CAPTION = "c"
    private const val OLD = "old"
    private const val NEW = "new"

    override val name: String = "cuf_unset"

    /**
     * old and new are passed straight to the writer, so a null value reaches it as null.
     */
    override fun JsonWriter.doWrite(value: SystemPayload.CufUnset) {
        writeObject {
            name(CAPTION).value(value.caption)
            name(OLD).value(value.old)
            name(NEW).value(value.new)
        }
    }

    override fun JsonReader.doRead(): SystemPayload.CufUnset {
        beginObject()

        var caption: String? = null
        var old: String? = null
        var new: String? = null

        // Each recognised name consumes its own value, and old and new are read with
        // nextStringOrNull.
        while (hasNext()) {
            when (nextName()) {
                CAPTION -> caption = nextString()
                OLD -> old = nextStringOrNull()
                NEW -> new = nextStringOrNull()
            }
        }

        endObject()

        // Only the caption is required: requireNotNull throws when "c" never appeared, as in
        // {"old":"a"}.
        return SystemPayload.CufUnset(
            requireNotNull(caption),
            old,
            new
        )
    }

}
