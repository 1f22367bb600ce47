/*
 * Shows header, card and progress items through delegates; setItems swaps in a new list and
 * notifies only the rows that changed.
 */
package com.evrilin.ui.signin.connect.base.presentation

import androidx.recyclerview.widget.DiffUtil
import com.evrilin.adapter.DelegationAdapter
import com.evrilin.common.presentation.card.CardItemCallbacks
import com.evrilin.common.presentation.card.CardItemDelegate
import com.evrilin.common.presentation.header.pageheaderitem.PageHeaderItemDelegate
import com.evrilin.common.presentation.paging.loader2.ProgressItemDelegate
import com.evrilin.design.base.ItemVs

class ChannelConnectionsAdapter(
    callbacks: CardItemCallbacks,
) : DelegationAdapter<ItemVs>(
    PageHeaderItemDelegate(),
    CardItemDelegate(callbacks),
    ProgressItemDelegate()
) {

    fun setItems(values: List<ItemVs>) {
        // The diff is computed before clearing, because the callback reads the items still held.
        val result = DiffUtil.calculateDiff(ChannelConnectionDiffCallback(items, values))
        items.clear()
        items.addAll(values)
        // Notifies after the swap, so rebound rows read the new items.
        result.dispatchUpdatesTo(this)
    }
}
