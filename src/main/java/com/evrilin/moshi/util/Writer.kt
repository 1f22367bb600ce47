/*
 * write calls the doWrite extension on the writer, declaring IOException for Java callers.
 */
package com.evrilin.moshi.util

import com.squareup.moshi.JsonWriter
import java.io.IOException

interface Writer<T> {
    fun JsonWriter.doWrite(value: T)

    @Throws(IOException::class)
    fun write(writer: JsonWriter, value: T) = writer.doWrite(value)
}
