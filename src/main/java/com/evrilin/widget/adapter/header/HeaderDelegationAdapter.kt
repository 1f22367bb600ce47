/*
 * Delegation adapter that starts a header at the first item and wherever an item's runtime class
 * differs from the class of the item before it.
 */
package com.evrilin.widget.adapter.header

import com.evrilin.adapter.DelegationAdapter
import com.evrilin.adapter.ItemDelegate

open class HeaderDelegationAdapter<T : Any>(
    vararg delegates: ItemDelegate<out T, *>
) : DelegationAdapter<T>(*delegates), HeaderAdapter<T> {

    override fun hasHeader(position: Int): HasHeader<T> {
        return when (position) {
            0 -> HasHeader.Yes(items[0])
            in Integer.MIN_VALUE..-1 -> HasHeader.No
            else -> {
                val current = items[position]
                val prev = items[position - 1]
                // For example, with items [A, A, B], position 1 gets No and position 2 gets
                // Yes(B).
                if (current.javaClass != prev.javaClass) HasHeader.Yes(current)
                else HasHeader.No
            }
        }
    }
}
