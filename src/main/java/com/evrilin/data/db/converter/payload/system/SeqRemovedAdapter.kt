/*
 * Converts a SeqRemoved payload to and from a JSON object that stores only its name, under "n".
 * doWrite writes that field, and doRead picks it out while passing over other keys.
 */
package com.evrilin.data.db.converter.payload.system

import com.evrilin.domain.entity.SystemPayload.SeqRemoved
import com.evrilin.moshi.ex.skipNameAndValue
import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

object SeqRemovedAdapter : Adapter<SeqRemoved> {
    override val name: String = "seq_rem"
    override fun JsonWriter.doWrite(value: SeqRemoved) {
        writeObject {
            name(NAME).value(value.name)
        }
    }

    /**
     * selectName returns 0 only for "n"; every other key returns -1 and is handed to
     * skipNameAndValue. With no "n" present, requireNotNull throws IllegalArgumentException.
     */
    override fun JsonReader.doRead(): SeqRemoved {
        val options = JsonReader.Options.of(NAME)
        var name: String? = null

        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                0 -> name = nextString()

                else -> skipNameAndValue()
            }
        }
        endObject()

        return SeqRemoved(requireNotNull(name))
    }

    private const val NAME = "n"
}
