/*
 * A DiffUtil callback. Rows match when their ids are equal, and a matched row counts as changed
 * only when the two items are not equal.
 */
package com.evrilin.ui.profile.sequences.select

import androidx.recyclerview.widget.DiffUtil
import com.evrilin.common.presentation.vs.ItemVs

class SequenceDiffCallback(private val old: List<ItemVs>, private val new: List<ItemVs>) : DiffUtil.Callback() {

    override fun getOldListSize() = old.size

    override fun getNewListSize() = new.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = old[oldItemPosition].id == new[newItemPosition].id

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = old[oldItemPosition] == new[newItemPosition]

}
