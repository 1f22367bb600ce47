/*
 * Stores an outgoing payload of an unrecognised kind as a JSON object holding only its type
 * string, so the type can be written and read back. Reading matches names through a
 * JsonReader.Options table instead of comparing strings.
 */
package com.evrilin.data.db.converter.payload.out

import com.evrilin.domain.entity.OutPayload
import com.evrilin.moshi.ex.skipNameAndValue
import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

object OutUnknownAdapter : Adapter<OutPayload.Unknown> {

    override val name = "ukwn"

    private const val TYPE = "type"

    override fun JsonWriter.doWrite(value: OutPayload.Unknown) {
        writeObject {
            name(TYPE).value(value.type)
        }
    }

    override fun JsonReader.doRead(): OutPayload.Unknown {
        val options = JsonReader.Options.of(
            TYPE
        )

        var type: String? = null

        beginObject()
        while (hasNext()) {
            // selectName returns 0 for the type key and -1 for any other name, and on -1 it leaves
            // that name unconsumed. That is why the fallback has to deal with the name as well as
            // its value.
            when (selectName(options)) {
                0 -> type = nextString()
                else -> skipNameAndValue()
            }
        }
        endObject()

        return OutPayload.Unknown(
            type = type
        )
    }
}
