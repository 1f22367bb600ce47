/*
 * Tells DiffUtil how two snapshots of item states differ: rows count as the same item when their
 * ids match, and as unchanged only when the items are equal.
 */
package com.evrilin.ui.page.channels.presentation

import androidx.recyclerview.widget.DiffUtil
import com.evrilin.design.base.ItemVs

internal class ChannelConnectionDiffCallback(
    private val old: List<ItemVs>,
    private val new: List<ItemVs>
) : DiffUtil.Callback() {

    override fun getOldListSize() = old.size
    override fun getNewListSize() = new.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        old[oldItemPosition].id == new[newItemPosition].id

    /**
     * Compares whole items with equals, so any changed field makes DiffUtil rebind that row.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        old[oldItemPosition] == new[newItemPosition]
}
