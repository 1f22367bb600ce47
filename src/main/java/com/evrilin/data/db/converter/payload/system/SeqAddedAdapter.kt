/*
 * Converts a SeqAdded payload to and from a JSON object that holds its name under the key "n".
 * doWrite emits that one field, and doRead scans the object's keys to rebuild the payload.
 */
package com.evrilin.data.db.converter.payload.system

import com.evrilin.domain.entity.SystemPayload.SeqAdded
import com.evrilin.moshi.ex.skipNameAndValue
import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

object SeqAddedAdapter : Adapter<SeqAdded> {
    override val name: String = "seq_add"
    override fun JsonWriter.doWrite(value: SeqAdded) {
        writeObject {
            name(NAME).value(value.name)
        }
    }

    /**
     * Any key other than "n" makes selectName return -1 and goes to skipNameAndValue. If "n" never
     * appears, requireNotNull throws IllegalArgumentException.
     */
    override fun JsonReader.doRead(): SeqAdded {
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

        return SeqAdded(requireNotNull(name))
    }

    private const val NAME = "n"
}
