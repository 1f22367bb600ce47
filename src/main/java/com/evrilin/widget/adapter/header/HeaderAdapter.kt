/*
 * Answers, for each adapter position, whether a header goes there and for which item.
 */
package com.evrilin.widget.adapter.header

interface HeaderAdapter<T> {
    fun hasHeader(position: Int): HasHeader<T>
}
