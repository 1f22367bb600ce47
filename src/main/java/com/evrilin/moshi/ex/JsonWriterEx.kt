/*
 * Pairs begin and end calls around a writing block; the identity overload writes that name first
 * inside the object.
 */
package com.evrilin.moshi.ex

import com.squareup.moshi.JsonWriter

fun JsonWriter.writeObject(identity: String, block: JsonWriter.() -> Unit) {
    writeObject {
        name(identity)
        block()
    }
}

fun JsonWriter.writeObject(block: JsonWriter.() -> Unit) {
    beginObject()
    block()
    endObject()
}

inline fun JsonWriter.writeArray(block: JsonWriter.() -> Unit) {
    beginArray()
    block()
    endArray()
}
