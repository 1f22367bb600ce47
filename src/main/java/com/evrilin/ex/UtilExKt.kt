/*
 * Provides enum lookup by predicate, throw helpers typed Nothing, and sizes for inclusive ranges.
 */
package com.evrilin.ex

/**
 * first throws NoSuchElementException when no constant matches. The OrNull and OrDefault variants
 * return null or default instead.
 */
inline fun <reified T : Enum<T>> findEnum(predicate: (T) -> Boolean) = enumValues<T>().first(predicate)

inline fun <reified T : Enum<T>> findEnumOrNull(predicate: (T) -> Boolean) = enumValues<T>().find(predicate)

inline fun <reified T : Enum<T>> findEnumOrDefault(predicate: (T) -> Boolean, default: T) = enumValues<T>().find(predicate) ?: default

fun throwStateEx(message: Any? = null): Nothing = throw IllegalStateException(message.toString())

fun throwArgumentEx(message: Any? = null): Nothing = throw IllegalArgumentException(message.toString())

fun throwUnsupportedOpEx(message: Any? = null): Nothing = throw UnsupportedOperationException(message.toString())

/**
 * Both bounds are inclusive, so 3..5 gives 5 - 3 + 1 = 3.
 */
val IntRange.size: Int get() = this.last - this.first + 1

val LongRange.size: Long get() = this.last - this.first + 1

val <T> T.checkAllMatched get() = this
