/*
 * Tells DiffUtil how two ItemVs lists differ: rows with equal ids are the same item, and rows that
 * are also equal by equals need no rebind.
 */
package com.evrilin.ui.profile.tags.select

import androidx.recyclerview.widget.DiffUtil
import com.evrilin.common.presentation.vs.ItemVs

internal class TagDiffCallback(
    private val old: List<ItemVs>,
    private val new: List<ItemVs>
) : DiffUtil.Callback() {
    override fun getOldListSize() = old.size
    override fun getNewListSize() = new.size
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        old[oldItemPosition].id == new[newItemPosition].id

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        old[oldItemPosition] == new[newItemPosition]
}
