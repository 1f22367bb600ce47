/*
 * Joins `Reader` and `Writer` under a `name`. Writing goes through `writeObject(name)` unless
 * `writeName` is false or `name` is blank, in which case `doWrite` writes the value bare.
 */
package com.evrilin.util.json

import com.evrilin.ex.writeObject
import com.squareup.moshi.JsonWriter
import java.io.IOException

interface Adapter<T> : Writer<T>, Reader<T> {
    val name: String

    @Throws(IOException::class)
    override fun write(writer: JsonWriter, value: T) {
        write(writer, value, true)
    }

    fun write(writer: JsonWriter, value: T, writeName: Boolean = true) {
        if (!writeName) {
            writer.doWrite(value)
        } else if (name.isNotBlank()) {
            writer.writeObject(name) { doWrite(value) }
        } else {
            writer.doWrite(value)
        }
    }
}
