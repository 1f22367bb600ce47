/*
 * Pairs a flag with whether it exists and its possibly-null value.
 */
package com.evrilin.flags

class FlagResult<T>(
    flag: Flag<out T>,
    val exists: Boolean,
    val value: T?
) {
    @Suppress("UNCHECKED_CAST")
    val flag: Flag<T> = flag as Flag<T>
}
