/*
 * Keeps only the type string of an Unknown payload, writing it as a one-key object and reading it
 * back while ignoring every other key.
 */
package com.evrilin.data.db.converter.payload.`in`

import com.evrilin.domain.entity.InPayload
import com.evrilin.moshi.ex.skipNameAndValue
import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

object InUnknownAdapter : Adapter<InPayload.Unknown> {
    private const val TYPE = "type"

    override val name: String = "ukwn"

    override fun JsonWriter.doWrite(value: InPayload.Unknown) {
        writeObject {
            name(TYPE).value(value.type)
        }
    }

    override fun JsonReader.doRead(): InPayload.Unknown {
        // The Options are built again on each read. selectName returns 0 for type and -1 for any
        // other name without consuming it, so the else branch must move past both the name and its
        // value.
        val options = JsonReader.Options.of(TYPE)
        beginObject()
        var type: String? = null
        while (hasNext()) {
            when (selectName(options)) {
                0 -> type = nextString()
                else -> skipNameAndValue()
            }
        }
        endObject()

        // If no type key appeared, type is still null here.
        return InPayload.Unknown(type)
    }
}
