/*
 * Shows a page's channel cards through one card delegate and updates them by diffing against the
 * previous snapshot.
 */
package com.evrilin.ui.page.channels.presentation

import androidx.recyclerview.widget.DiffUtil
import com.evrilin.adapter.DelegationAdapter
import com.evrilin.common.presentation.card.CardItemCallbacks
import com.evrilin.common.presentation.card.CardItemDelegate
import com.evrilin.design.base.ItemVs

internal class ConnectedChannelsAdapter (
    callbacks: CardItemCallbacks
) : DelegationAdapter<ItemVs>(CardItemDelegate(callbacks)) {

    fun setItems(values: List<ItemVs>) {
        // The diff is taken before `items` is cleared because the callback reads the old list;
        // dispatching afterwards updates only the rows that changed.
        val diff = DiffUtil.calculateDiff(ChannelConnectionDiffCallback(items, values))
        items.clear()
        items.addAll(values)
        diff.dispatchUpdatesTo(this)
    }

}
