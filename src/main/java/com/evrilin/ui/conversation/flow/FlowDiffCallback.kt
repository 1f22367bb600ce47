/*
 * DiffUtil callback over two FlowItem snapshots. Both identity and content checks use equals,
 * which on these data classes compares the wrapped value or load state.
 */
package com.evrilin.ui.conversation.flow

import androidx.recyclerview.widget.DiffUtil

class FlowDiffCallback(
    private val old: List<FlowItem>,
    private val new: List<FlowItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = old.size

    override fun getNewListSize(): Int = new.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return old[oldItemPosition] == new[newItemPosition]
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return old[oldItemPosition] == new[newItemPosition]
    }
}
