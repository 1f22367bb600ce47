/*
 * DiffUtil callback treating two DecoratedItem values as the same row when ids match, and
 * unchanged only when they are equal.
 */
package app.ui.result

import androidx.recyclerview.widget.DiffUtil

internal class ListItemDiffCallback() : DiffUtil.ItemCallback<DecoratedItem>() {
    override fun areItemsTheSame(oldItem: DecoratedItem, newItem: DecoratedItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: DecoratedItem, newItem: DecoratedItem): Boolean {
        return oldItem == newItem
    }
}
