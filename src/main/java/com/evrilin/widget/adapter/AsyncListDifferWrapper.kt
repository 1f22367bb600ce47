/*
 * Adapts an AndroidX AsyncListDiffer to ListDiffer by forwarding both members, so currentList
 * changes only once its background diff finishes.
 */
package com.evrilin.widget.adapter

import androidx.recyclerview.widget.AsyncListDiffer

class AsyncListDifferWrapper<T>(
    private val origin: AsyncListDiffer<T>
) : ListDiffer<T> {

    override val currentList: List<T>
        get() = origin.currentList

    override fun submitList(list: List<T>) {
        origin.submitList(list)
    }
}
