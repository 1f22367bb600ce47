/*
 * Typed lookup of a flag's result, usable as provider[flag].
 */
package com.evrilin.flags

interface FlagProvider {
    operator fun <T> get(flag: Flag<out T>): FlagResult<T>
}
