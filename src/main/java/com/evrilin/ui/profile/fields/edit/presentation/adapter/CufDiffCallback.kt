/*
 * Tells DiffUtil how the old and new item lists relate. Rows match when their ids are equal, and a
 * matched row counts as unchanged only when the two objects are equal.
 */
package com.evrilin.ui.profile.fields.edit.presentation.adapter

import androidx.recyclerview.widget.DiffUtil

import com.evrilin.design.base.ItemVs

class CufDiffCallback(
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
        // Matching by id lets DiffUtil report a moved or edited row as a move or change rather
        // than a removal plus an insertion.
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // This relies on ItemVs equality. Equal items give no change notification for that row.
        return old[oldItemPosition] == new[newItemPosition]
    }
}
