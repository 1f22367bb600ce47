/*
 * Tells DiffUtil how to compare two ItemVs lists: entries are the same row when their ids match,
 * and need no rebind when they are equal.
 */
package com.evrilin.ui.profile.sequences.select.presentation.adapter

import androidx.recyclerview.widget.DiffUtil
import com.evrilin.design.base.ItemVs

class SequenceDiffCallback(
    private val old: List<ItemVs>,
    private val new: List<ItemVs>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = old.size

    override fun getNewListSize(): Int = new.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return old[oldItemPosition].id == new[newItemPosition].id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Uses ItemVs equals, so any differing field marks the row changed.
        return old[oldItemPosition] == new[newItemPosition]
    }
}
