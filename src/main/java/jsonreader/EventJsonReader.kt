package jsonreader

import com.squareup.moshi.JsonReader

/**
 * Reads one JSON value into a T. Implementations read exactly one value (an object from its start
 * to its end), so the reader is left on what follows.
 */
interface EventJsonReader<T> {

    fun JsonReader.doRead(): T

    fun read(reader: JsonReader): T = reader.doRead()
}
