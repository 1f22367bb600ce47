/*
 * Diffs each submitted list against the previous one on the calling thread and dispatches the
 * changes to the given adapter.
 */
package com.evrilin.widget.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

class SyncListDiffer<T>(
    private val adapter: RecyclerView.Adapter<*>,
    private val callbackFactory: (old: List<T>, new: List<T>) -> DiffUtil.Callback = { old, list ->
        SimpleDiffCallback(old, list)
    }
) : ListDiffer<T> {

    private var current: List<T> = emptyList()

    override val currentList: List<T>
        get() = current

    // current is replaced before dispatch, so adapter callbacks triggered by it already read the
    // new list.
    override fun submitList(list: List<T>) {
        DiffUtil
            .calculateDiff(callbackFactory(currentList, list))
            .also {  current = list }
            .dispatchUpdatesTo(adapter)
    }

}
