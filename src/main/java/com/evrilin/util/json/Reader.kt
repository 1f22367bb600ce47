/*
 * Reads a value by handing `read` to the `doRead` extension that each implementation supplies.
 */
package com.evrilin.util.json

import com.squareup.moshi.JsonReader
import java.io.IOException

interface Reader<out T> {
    @Throws(IOException::class)
    fun read(reader: JsonReader): T = reader.doRead()

    @Throws(IOException::class)
    fun JsonReader.doRead(): T
}
