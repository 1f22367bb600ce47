/*
 * Contract for a typed flag: a lookup key plus a default value.
 */
package com.evrilin.flags

interface Flag<T> {
    val key: String
    val default: T
}
