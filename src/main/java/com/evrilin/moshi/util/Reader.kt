/*
 * Reads one T; read just runs the doRead extension on the reader.
 */
package com.evrilin.moshi.util

import com.squareup.moshi.JsonReader

interface Reader<T> {
    fun JsonReader.doRead(): T

    fun read(reader: JsonReader): T = reader.doRead()
}
