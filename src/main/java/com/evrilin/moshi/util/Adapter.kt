/*
 * Joins Writer and Reader under a name: both write forms pass doWrite to writeObject with name,
 * unless writeName is false or name is blank, which writes the value bare.
 */
package com.evrilin.moshi.util

import com.evrilin.moshi.ex.writeObject
import com.squareup.moshi.JsonWriter
import java.io.IOException

interface Adapter<T> : Writer<T>, Reader<T> {
    val name: String

    @Throws(IOException::class)
    override fun write(writer: JsonWriter, value: T) = write(writer, value, true)

    fun write(writer: JsonWriter, value: T, writeName: Boolean = true) {
        if (!writeName) {
            writer.doWrite(value)
        } else if (name.isNotBlank()) {
            writer.writeObject(name) {
                doWrite(value)
            }
        } else {
            writer.doWrite(value)
        }
    }

}
