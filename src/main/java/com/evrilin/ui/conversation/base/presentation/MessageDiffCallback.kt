/*
 * Compares old and new message item lists for DiffUtil using equals alone.
 */
package com.evrilin.ui.conversation.base.presentation

import androidx.recyclerview.widget.DiffUtil
import com.evrilin.ui.conversation.base.presentation.adapter.MessageItem

class MessageDiffCallback(private val old: List<MessageItem>, private val new: List<MessageItem>) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = old.size
    override fun getNewListSize(): Int = new.size

    /**
     * Identity here uses full equality, so an item whose fields change counts as a different item,
     * not as the same item with new contents.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return old[oldItemPosition] == new[newItemPosition]
    }

    /**
     * Reached only for pairs that are already equal, so this always returns true.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return old[oldItemPosition] == new[newItemPosition]
    }
}
