/*
 * A value tagged by its source, either remote config or a local override.
 */
package com.evrilin.flags.v2

sealed class Toggle<T: Any>(
    val value: T
) {

    class Remote<T: Any>(value: T) : Toggle<T>(value)

    class Local<T: Any>(value: T) : Toggle<T>(value)
}
