/*
 * Adapter for the page-connection list that registers delegates for progress, text-with-action,
 * placeholder, button and page-header items. The three supplied callbacks go into the delegates
 * that take them. setItems replaces the whole list at once.
 */
package com.evrilin.ui.signin.connect.pages.base.presentation

import com.evrilin.adapter.DelegationAdapter
import com.evrilin.common.presentation.buttonitem.ButtonItemDelegate
import com.evrilin.common.presentation.buttonitem.ButtonItemVs
import com.evrilin.common.presentation.header.pageheaderitem.PageHeaderItemDelegate
import com.evrilin.common.presentation.paging.loader2.ProgressItemDelegate
import com.evrilin.common.presentation.placeholder.PlaceholderItemCallbacks
import com.evrilin.common.presentation.placeholder.PlaceholderItemDelegate
import com.evrilin.common.presentation.textwithaction.TextWithActionItemCallbacks
import com.evrilin.common.presentation.textwithaction.TextWithActionItemDelegate
import com.evrilin.design.base.ItemVs

class ConnectPagesAdapter(
    textWithActionItemCallbacks: TextWithActionItemCallbacks,
    placeholderItemCallbacks: PlaceholderItemCallbacks,
    buttonItemCallbacks: (ButtonItemVs) -> Unit
): DelegationAdapter<ItemVs>(
    ProgressItemDelegate(),
    TextWithActionItemDelegate(textWithActionItemCallbacks),
    PlaceholderItemDelegate(placeholderItemCallbacks),
    ButtonItemDelegate(buttonItemCallbacks),
    PageHeaderItemDelegate()
) {
    /**
     * Swaps the inherited items list in place without diffing. An empty list leaves the adapter
     * with no rows.
     */
    fun setItems(newItems: List<ItemVs>) {
        items.clear()
        items.addAll(newItems)
        // Needed because items is changed directly. Without this call the list would keep showing
        // stale rows. It rebinds every visible row.
        notifyDataSetChanged()
    }
}
