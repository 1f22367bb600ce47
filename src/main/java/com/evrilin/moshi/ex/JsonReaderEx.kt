/*
 * Helpers for streaming Moshi JsonReader parsing: they skip names, values and objects, loop over
 * objects and arrays, dispatch on property names and read nullable primitives. The peek variants
 * read from a peekJson copy, so the caller's reader stays at the same object. Each loop calls the
 * caller's block while hasNext holds, so the block must consume exactly one element (a name and
 * its value inside objects), or the loop never ends.
 */
package com.evrilin.moshi.ex

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

fun JsonReader.skipNameAndValue() {
    skipName()
    skipValue()
}

fun JsonReader.skipObject() {
    beginObject()
    while (hasNext()) {
        skipNameAndValue()
    }
    endObject()
}

/**
 * Only a null token is consumed, and block runs only after that; any other token is left unread.
 */
fun JsonReader.skipValueIfNull(block: () -> Unit = {}) {
    if (peek() == JsonReader.Token.NULL) {
        skipValue()
        block()
    }
}

inline fun JsonReader.peekNextToken(
    expected: JsonReader.Token,
    success: JsonReader.() -> Unit,
    failure: JsonReader.() -> Unit,
) {
    if (peek() == expected) {
        success()
    } else {
        failure()
    }
}

/**
 * Works on a peekJson copy, so the receiver is not advanced; block runs on the copy once per
 * property and must consume that property's name and value.
 */
inline fun JsonReader.peekObject(block: JsonReader.() -> Unit) {
    val reader = peekJson()
    reader.beginObject()
    while (reader.hasNext()) {
        reader.block()
    }
    reader.endObject()
}

/**
 * Each mapped key calls its factory and parses the value. If several keys match, the last one
 * wins: with a and b both mapped, b's value is returned.
 */
inline fun <T> JsonReader.readObject(adapters: Map<String, () -> JsonAdapter<out T>>): T? {
    var result: T? = null
    beginObject()
    while (hasNext()) {
        val key = nextName()
        val adapter = adapters[key]
        if (adapter != null) {
            result = adapter()
                .fromJson(this)
        } else {
            skipValue()
        }
    }
    endObject()
    return result
}

/**
 * An adapter that returns null adds nothing to the list.
 */
inline fun <T> JsonReader.readObjectAsList(adapters: Map<String, () -> JsonAdapter<out T>>): List<T> {
    val result = mutableListOf<T>()
    beginObject()
    while (hasNext()) {
        val key = nextName()
        val adapter = adapters[key]
        if (adapter != null) {
            adapter()
                .fromJson(this)
                ?.let { result.add(it) }
        } else {
            skipValue()
        }
    }
    endObject()
    return result
}

inline fun JsonReader.readObject(block: () -> Unit) {
    beginObject()
    while (hasNext()) {
        block()
    }
    endObject()
}

inline fun JsonReader.readArray(block: () -> Unit) {
    beginArray()
    while (hasNext()) {
        block()
    }
    endArray()
}

inline fun <T> JsonReader.readArrayToList(block: () -> T?): List<T> {
    val result = mutableListOf<T>()
    beginArray()
    while (hasNext()) {
        block()
            ?.let { result.add(it) }
    }
    endArray()
    return result
}

/**
 * Reads one property; the block for that name must consume the value, and unknown names are
 * skipped.
 */
inline fun JsonReader.nextByMap(map: Map<String, () -> Unit>) {
    val key = nextName()
    val block = map[key]
    if (block != null) {
        block()
    } else {
        skipValue()
    }
}

/**
 * nextNull consumes the null and returns null.
 */
inline fun JsonReader.nextLongOrNull(): Long? =
    if (peek() != JsonReader.Token.NULL) {
        nextLong()
    } else {
        nextNull()
    }

inline fun JsonReader.nextStringOrNull(): String? =
    if (peek() != JsonReader.Token.NULL) {
        nextString()
    } else {
        nextNull()
    }

inline fun JsonReader.nextIntOrNull(): Int? =
    if (peek() != JsonReader.Token.NULL) {
        nextInt()
    } else {
        nextNull()
    }

/**
 * Checks, without consuming the current object, whether it has a property called [name].
 */
fun JsonReader.objectContainsName(name: String): Boolean {
    val filter = JsonReader.Options.of(name)
    val reader = peekJson()
    var result: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
        if (reader.selectName(filter) == 0) {
            result = true
            reader.skipValue()
        } else {
            reader.skipNameAndValue()
        }
    }
    reader.endObject()
    return result == true
}

/**
 * Scans a peekJson copy and leaves the receiver where it was; block must consume the value, and a
 * repeated name returns the later value.
 */
inline fun <T : Any> JsonReader.peekFromObject(name: String, block: JsonReader.() -> T): T? {
    val filter = JsonReader.Options.of(name)
    val reader = peekJson()
    var result: T? = null
    reader.beginObject()
    while (reader.hasNext()) {
        if (reader.selectName(filter) == 0) {
            result = reader.block()
        } else {
            reader.skipNameAndValue()
        }
    }
    reader.endObject()
    return result
}

/**
 * Same scan as peekFromObject, but it consumes the whole object from the receiver.
 */
inline fun <T : Any> JsonReader.readFromObject(name: String, block: JsonReader.() -> T): T? {
    val filter = JsonReader.Options.of(name)
    var result: T? = null
    beginObject()
    while (hasNext()) {
        if (selectName(filter) == 0) {
            result = block()
        } else {
            skipNameAndValue()
        }
    }
    endObject()
    return result
}
