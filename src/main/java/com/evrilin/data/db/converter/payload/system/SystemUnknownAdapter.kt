/*
 * Reads and writes the Unknown system payload as an object holding one optional "type" string,
 * which SystemPayloadAdapter nests under the "ukwn" key.
 */
package com.evrilin.data.db.converter.payload.system

import com.evrilin.domain.entity.SystemPayload.Unknown
import com.evrilin.moshi.ex.skipNameAndValue
import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

object SystemUnknownAdapter : Adapter<Unknown> {

    override val name = "ukwn"

    private const val TYPE = "type"

    override fun JsonWriter.doWrite(value: Unknown) {
        writeObject {
            name(TYPE).value(value.type)
        }
    }

    override fun JsonReader.doRead(): Unknown {
        var type: String? = null
        val options = JsonReader.Options.of(TYPE)
        beginObject()
        while (hasNext()) {
            // For any name other than "type", selectName returns -1 without consuming the name, so
            // skipNameAndValue drops both the name and its value.
            when (selectName(options)) {
                0 -> type = nextString()
                else -> skipNameAndValue()
            }
        }
        endObject()
        // A missing "type" leaves type null, and Unknown is built with that null rather than
        // failing.
        return Unknown(type)
    }
}
