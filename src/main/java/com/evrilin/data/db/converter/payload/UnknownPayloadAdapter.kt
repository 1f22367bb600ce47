/*
 * Stores a payload of an unrecognised kind as a JSON object holding only its type string, and
 * reads it back while ignoring every other key.
 */
package com.evrilin.data.db.converter.payload

import com.evrilin.domain.entity.UnknownPayload
import com.evrilin.moshi.ex.skipNameAndValue
import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

object UnknownPayloadAdapter : Adapter<UnknownPayload> {

    override val name = "ukwn"

    private const val TYPE = "type"

    override fun JsonWriter.doWrite(value: UnknownPayload) {
        writeObject {
            name(TYPE).value(value.type)
        }
    }

    override fun JsonReader.doRead(): UnknownPayload {
        // selectName returns 0 when the next name is "type" and -1 otherwise.
        val options = JsonReader.Options.of(TYPE)
        beginObject()
        var type: String? = null
        while (hasNext()) {
            if (selectName(options) == 0) {
                type = nextString()
                continue
            }
            // On a miss, selectName leaves the name unconsumed, so both the name and its value are
            // skipped here.
            skipNameAndValue()
        }
        endObject()
        // No field is required: type stays null when its key is absent.
        return UnknownPayload(type)
    }
}
