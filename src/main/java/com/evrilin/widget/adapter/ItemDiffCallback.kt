package com.evrilin.widget.adapter

/**
 * Implemented by the item type itself; DiffUtil checks contents only for pairs where isTheSame
 * returned true.
 */
interface ItemDiffCallback<T> {

    /**
     * Called by the DiffUtil to decide whether two objects represent the same item.
     * <p>
     * For example, if your items have unique ids, this method should check their equality.
     *
     * @param other The item to compare with.
     * @return True if the two items represent the same object or false if they are different.
     *
     * @see androidx.recyclerview.widget.DiffUtil.Callback#areItemsTheSame(int, int)
     */
    fun isTheSame(other: T): Boolean

    /**
     * Called by the DiffUtil when it wants to check whether two items have the same data.
     * DiffUtil uses this information to detect if the contents of an item has changed.
     * <p>
     * DiffUtil uses this method to check equality instead of {@link Object#equals(Object)}
     * so that you can change its behavior depending on your UI.
     * <p>
     * For example, if you are using DiffUtil with a
     * {@link androidx.recyclerview.widget.RecyclerView.Adapter RecyclerView.Adapter}, you should
     * return whether the items' visual representations are the same.
     *
     * @param other The item to compare with.
     * @return True if the contents of the items are the same or false if they are different.
     *
     * @see androidx.recyclerview.widget.DiffUtil.Callback#areContentsTheSame(int, int)
     */
    fun isContentTheSame(other: T): Boolean
}
