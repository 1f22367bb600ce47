/*
 * Tells DiffUtil how to match rows. Two rows are the same row when their `id` values are equal.
 * Their contents are unchanged when the items are equal.
 */
package com.evrilin.ui.profile.tags.select.presentation.adapter

import androidx.recyclerview.widget.DiffUtil
import com.evrilin.design.base.ItemVs

class TagDiffCallback(
    private val old: List<ItemVs>,
    private val new: List<ItemVs>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = old.size

    override fun getNewListSize(): Int = new.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // For example, if an item with `id` 7 keeps its `id` but its `loading` flag changes, it
        // counts as the same row with new contents. That leads to a rebind rather than a removal
        // followed by an insertion.
        return old[oldItemPosition].id == new[newItemPosition].id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return old[oldItemPosition] == new[newItemPosition]
    }
}
