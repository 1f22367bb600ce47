/*
 * DiffUtil callback over two ItemVs snapshots. Two rows count as the same item when their ids
 * match, and as unchanged when they are equal.
 */
package com.evrilin.ui.profile.sequences.edit.presentation.adapter

import androidx.recyclerview.widget.DiffUtil

import com.evrilin.design.base.ItemVs

class SequenceDiffCallback(
    private val old: List<ItemVs>,
    private val new: List<ItemVs>,
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return old.size
    }

    override fun getNewListSize(): Int {
        return new.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return old[oldItemPosition].id == new[newItemPosition].id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // For data classes such as SequenceVs every field is compared, so a flipped checked flag
        // leads to a rebind.
        return old[oldItemPosition] == new[newItemPosition]
    }
}
