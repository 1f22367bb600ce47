/*
 * Tells DiffUtil how two UiTag lists differ, using plain equality.
 */
package com.evrilin.ui.profile.tags.edit.adapter

import androidx.recyclerview.widget.DiffUtil

class TagDiffCallback(
    private val old: List<UiTag>,
    private val new: List<UiTag>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = old.size

    override fun getNewListSize(): Int = new.size

    /**
     * Identity uses full equality, so an item whose fields change counts as removed and
     * reinserted, never as updated in place.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        old[oldItemPosition] == new[newItemPosition]

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        old[oldItemPosition] == new[newItemPosition]
}
