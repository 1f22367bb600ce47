/*
 * Tells whether a position starts a header, and with which item.
 */
package com.evrilin.widget.adapter.header

sealed class HasHeader<out T> {
    object No : HasHeader<Nothing>()
    data class Yes<T>(val item: T) : HasHeader<T>()
}
