/*
 * Feeds context menu rows to a RecyclerView through a delegation adapter whose one delegate
 * renders ContextMenuItemVs and reports taps to onClick.
 */
package com.evrilin.ui.menu

import androidx.recyclerview.widget.DiffUtil

import com.evrilin.adapter.DelegationAdapter
import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.ItemVsDiffCallback
import com.evrilin.design.compose.component.contextmenu.ContextMenuItemVs

class ContextMenuAdapter(private val onClick: (item: ContextMenuItemVs) -> Unit) : DelegationAdapter<ItemVs>(
    ContextMenuItemDelegate(onClick)
) {

    /**
     * The diff is computed from the old items before the list is replaced, then dispatched, so
     * only changed rows update.
     */
    fun setItems(newItems: List<ItemVs>) {
        val diff = DiffUtil.calculateDiff(ItemVsDiffCallback(items, newItems))
        items.clear()
        items.addAll(newItems)
        diff.dispatchUpdatesTo(this)
    }
}
