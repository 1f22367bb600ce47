/*
 * Serializes TagAdded as {"n": name} and parses it back, skipping any other keys found in the
 * object.
 */
package com.evrilin.data.db.converter.payload.system

import com.evrilin.domain.entity.SystemPayload.TagAdded
import com.evrilin.moshi.ex.skipNameAndValue
import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

object TagAddedAdapter : Adapter<TagAdded> {

    override val name = "tag_add"

    private const val NAME = "n"

    override fun JsonWriter.doWrite(value: TagAdded) {
        writeObject {
            name(NAME).value(value.name)
        }
    }

    override fun JsonReader.doRead(): TagAdded {
        var name: String? = null
        val options = JsonReader.Options.of(NAME)
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                0 -> name = nextString()
                else -> skipNameAndValue()
            }
        }
        endObject()
        // A missing "n" makes requireNotNull throw IllegalArgumentException, and a repeated "n"
        // keeps the last value read.
        return TagAdded(requireNotNull(name))
    }
}
