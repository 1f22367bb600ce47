/*
 * Reified enum lookups by predicate, throw helpers typed Nothing that turn any message into text,
 * and element counts for inclusive ranges.
 */
package com.evrilin.kotlin.ex

/**
 * Throws NoSuchElementException when no constant matches.
 */
inline fun <reified T : Enum<T>> findEnum(predicate: (T) -> Boolean): T =
    enumValues<T>().first(predicate)

inline fun <reified T : Enum<T>> findEnumOrNull(predicate: (T) -> Boolean): T? =
    enumValues<T>().firstOrNull(predicate)

inline fun <reified T : Enum<T>> findEnumOrDefault(predicate: (T) -> Boolean, default: T): T =
    enumValues<T>().find(predicate) ?: default

inline val Any.fileName: String get() = "${javaClass.simpleName}.kt"

fun throwStateEx(message: Any? = null): Nothing =
    throw IllegalStateException(message.toString())

fun throwArgumentEx(message: Any? = null): Nothing =
    throw IllegalArgumentException(message.toString())

fun throwUnsupportedOpEx(message: Any? = null): Nothing =
    throw UnsupportedOperationException(message.toString())

/**
 * Counts both ends, so 3..5 has size 3, while a reversed range gives zero or a negative count.
 */
val IntRange.size get() = (endInclusive - start + 1).toInt()

val LongRange.size: Long get() = endInclusive - start + 1
