/*
 * Serializes a SystemPayload.TagRemoved as a JSON object holding its name under the key "n", and
 * reads it back while ignoring any other keys; reading fails when "n" is absent.
 */
package com.evrilin.data.db.converter.payload.system

import com.evrilin.domain.entity.SystemPayload
import com.evrilin.moshi.ex.skipNameAndValue
import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

object TagRemovedAdapter : Adapter<SystemPayload.TagRemoved> {

    private const val NAME = "n"

    override val name: String = "tag_rem"

    override fun JsonWriter.doWrite(value: SystemPayload.TagRemoved) {
        writeObject {
            name(NAME).value(value.name)
        }
    }

    override fun JsonReader.doRead(): SystemPayload.TagRemoved {
        // selectName returns the index of the matching option, so 0 stands for NAME, and a key
        // that matches no option returns -1.
        val options: JsonReader.Options = JsonReader.Options.of(NAME)

        beginObject()
        var nameValue: String? = null
        while (hasNext()) {
            when (selectName(options)) {
                0 -> nameValue = nextString()
                else -> skipNameAndValue()
            }
        }

        endObject()

        return SystemPayload.TagRemoved(requireNotNull(nameValue))
    }
}
