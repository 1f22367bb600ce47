/*
 * Writes a value by handing `write` to the `doWrite` extension that each implementation supplies.
 */
package com.evrilin.util.json

import com.squareup.moshi.JsonWriter
import java.io.IOException

interface Writer<in T> {
    @Throws(IOException::class)
    fun write(writer: JsonWriter, value: T) {
        writer.doWrite(value)
    }

    fun JsonWriter.doWrite(value: T)
}
