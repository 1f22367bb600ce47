/*
 * Tells DiffUtil how an old and a new ItemVs list differ, using equals both for identity and for
 * contents.
 */
package com.evrilin.ui.livechat2.presentation

import androidx.recyclerview.widget.DiffUtil
import com.evrilin.design.base.ItemVs

class MessageDiffCallback(
    private val old: List<ItemVs>,
    private val new: List<ItemVs>
) : DiffUtil.Callback() {

    override fun getOldListSize() = old.size

    override fun getNewListSize() = new.size

    /**
     * Because identity uses full equality, an item whose content changed is reported as removed
     * and inserted rather than as changed.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = old[oldItemPosition]
        val newItem = new[newItemPosition]
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = old[oldItemPosition]
        val newItem = new[newItemPosition]
        return oldItem == newItem
    }
}
