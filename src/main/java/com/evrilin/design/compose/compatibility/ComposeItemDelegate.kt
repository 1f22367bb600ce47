package com.evrilin.design.compose.compatibility

import com.evrilin.adapter.ItemDelegate

/**
 * Binding ignores position; the holder draws the item through its own Content.
 */
interface ComposeItemDelegate<T, VH : ComposeViewHolder<T>> : ItemDelegate<T, VH> {

    /**
     * Method to bind data
     * This is where you can bind data
     * @param position the position of the item
     * @param item the data item to show
     * @param holder the [ComposeViewHolder] that mapped to this data and item
     */
    override fun bindHolder(position: Int, item: T, holder: VH) =
        holder.bind(item)
}
