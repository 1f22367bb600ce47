/*
 * A Nothing-typed property whose every read throws UnsupportedOperationException.
 */
package com.evrilin.kotlin.ex

const val NO_GETTER: String = "Property does not have a getter"

val noGetter: Nothing
    get() = throw UnsupportedOperationException(NO_GETTER)
