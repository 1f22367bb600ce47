package com.evrilin.widget.adapter

import androidx.recyclerview.widget.DiffUtil

/**
 * Bridges DiffUtil's index-based callbacks to item-based ones, so subclasses only implement
 * areItemsTheSame(old, new).
 */
abstract class ListDiffCallback<T>(
    private val oldList: List<T>,
    private val newList: List<T>
) : DiffUtil.Callback() {

    final override fun getOldListSize(): Int = oldList.size

    final override fun getNewListSize(): Int = newList.size

    abstract fun areItemsTheSame(old: T, new: T): Boolean

    final override fun areItemsTheSame(oldPos: Int, newPos: Int): Boolean {
        return areItemsTheSame(oldList[oldPos], newList[newPos])
    }

    final override fun areContentsTheSame(oldPos: Int, newPos: Int): Boolean {
        return areContentsTheSame(oldList[oldPos], newList[newPos])
    }

    /*
     When you need to compare less fields than .equals then override and specify comparison.

     @default: if you have simple implementation of equals, like data class then you
     don't need to override it, it'll use .equals
     */
    open fun areContentsTheSame(old: T, new: T): Boolean = old == new

    /**
     * Returns false if either value is not a T, so items of different types never match; otherwise
     * only the keys picked by filter are compared.
     */
    protected inline fun <reified T> same(that: Any, other: Any, filter: (p: T) -> Any?): Boolean {
        if (that !is T) return false
        if (other !is T) return false

        return filter(that) == filter(other)
    }

    /*
     By default returns `true` that means that we don't care about and we need to
     update item if object is the same class that we provide explicitly

     @param that - element of previous/old list
     @param other - element of the new list, updated list side of comparison
     */
    protected inline fun <reified T : Any> same(
        that: Any,
        other: Any,
        compare: (T, T) -> Boolean = { _, _ -> true }
    ): Boolean {
        if (that !is T) return false
        if (other !is T) return false

        return compare(that, other)
    }

    /**
     * True if any condition holds; false when called with no conditions.
     */
    protected fun any(vararg conditions: Boolean): Boolean {
        for (i in conditions) {
            if (i) return true
        }

        return false
    }
}
