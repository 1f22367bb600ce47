package com.evrilin.design.base

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/**
 * Diffs two lists of [ItemVs]: the same item is one of the same class with the same id, and its
 * contents are unchanged when it equals the old one (equals leaves the payload out).
 */
class ItemVsDiffCallback(
    private val oldItems: List<ItemVs>,
    private val newItems: List<ItemVs>,
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        isSameItem(oldItems[oldItemPosition], newItems[newItemPosition])

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]

    /** The same rules for paged lists. */
    class Callback : DiffUtil.ItemCallback<ItemVs>() {
        override fun areItemsTheSame(oldItem: ItemVs, newItem: ItemVs): Boolean = isSameItem(oldItem, newItem)

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: ItemVs, newItem: ItemVs): Boolean = oldItem == newItem
    }

    companion object {
        private fun isSameItem(old: ItemVs, new: ItemVs): Boolean =
            old::class == new::class && old.id == new.id
    }
}
