/*
 * Compares two snapshots of list items for DiffUtil. Rows count as the same item when their ids
 * match, and as unchanged only when the whole values are equal, so an edited row that keeps its id
 * is updated in place.
 */
package com.evrilin.ui.audience.base.presentation

import androidx.recyclerview.widget.DiffUtil
import com.evrilin.design.base.ItemVs

class AudienceDiffCallback(
    private val old: List<ItemVs>,
    private val new: List<ItemVs>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return old.size
    }

    override fun getNewListSize(): Int {
        return new.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = old[oldItemPosition]
        val newItem = new[newItemPosition]
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = old[oldItemPosition]
        val newItem = new[newItemPosition]
        return oldItem == newItem
    }
}
