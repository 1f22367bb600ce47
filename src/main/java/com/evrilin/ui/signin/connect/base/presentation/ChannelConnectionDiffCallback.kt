/*
 * Supplies DiffUtil with an old and a new list of view-state items so it can work out what
 * changed.
 */
package com.evrilin.ui.signin.connect.base.presentation

import androidx.recyclerview.widget.DiffUtil
import com.evrilin.design.base.ItemVs

class ChannelConnectionDiffCallback(
    private val old: List<ItemVs>,
    private val new: List<ItemVs>,
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = old.size

    override fun getNewListSize(): Int = new.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Equal ids mark the same item, even when its other content differs.
        return old[oldItemPosition].id == new[newItemPosition].id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return old[oldItemPosition] == new[newItemPosition]
    }
}
