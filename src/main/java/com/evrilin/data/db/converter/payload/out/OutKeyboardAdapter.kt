/*
 * Reads and writes a list of strings as a JSON array that sits under the "kbrd" key of an
 * enclosing object.
 */
package com.evrilin.data.db.converter.payload.out

import com.evrilin.moshi.ex.writeArray
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

object OutKeyboardAdapter : Adapter<List<String>?> {

    override val name = "kbrd"

    override fun JsonWriter.doWrite(value: List<String>?) {
        writeArray {
            value?.forEach { value(it) }
        }
    }

    /**
     * This always returns a list, never null: an empty array [] reads back as an empty list.
     */
    override fun JsonReader.doRead(): List<String> {
        val result: MutableList<String> = ArrayList()
        beginArray()
        while (hasNext()) {
            val urlAsJson = nextString()
            if (urlAsJson != null) {
                result.add(urlAsJson)
            }
        }
        endArray()
        return result
    }

    /**
     * Overridden so that the field name is written before the array. This lets OutImageAdapter
     * embed the keyboard inside its own object with a single call.
     */
    override fun write(writer: JsonWriter, value: List<String>?) {
        writer.name(name)
        writer.doWrite(value)
    }
}
