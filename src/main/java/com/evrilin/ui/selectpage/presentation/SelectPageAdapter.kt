/*
 * RecyclerView adapter for the page list, where PageItemDelegate renders each item and forwards
 * taps to the given callback.
 */
package com.evrilin.ui.selectpage.presentation

import com.evrilin.adapter.DelegationAdapter
import com.evrilin.common.presentation.page.PageItemDelegate
import com.evrilin.common.presentation.page.PageItemVs
import com.evrilin.design.base.ItemVs

class SelectPageAdapter(
    pageItemCallbacks: (PageItemVs) -> Unit
) : DelegationAdapter<ItemVs>(
    PageItemDelegate(pageItemCallbacks)
) {
    /**
     * Replaces the whole list and redraws every row without diffing, so each call refreshes all
     * visible items.
     */
    fun setItems(newItems: List<ItemVs>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }
}
