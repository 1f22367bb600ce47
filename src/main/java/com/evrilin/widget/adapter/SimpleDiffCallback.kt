package com.evrilin.widget.adapter

/** Diffs two lists by equals only: an item is the same item, with the same content, when equal. */
class SimpleDiffCallback<T>(
    oldList: List<T>,
    newList: List<T>
) : ListDiffCallback<T>(oldList, newList) {
    override fun areItemsTheSame(old: T, new: T): Boolean = old == new
}
