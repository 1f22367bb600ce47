/*
 * Shows the conversation filter list in a RecyclerView by passing three row delegates to
 * DelegationAdapter: text with icon, assigned manager, and loader with text. The click callbacks
 * given to the constructor go straight to the first two delegates. setItems swaps the whole list
 * and lets DiffUtil send only the changed rows.
 */
package com.evrilin.ui.page.conversations.filter.presentation

import androidx.recyclerview.widget.DiffUtil
import com.evrilin.adapter.DelegationAdapter
import com.evrilin.common.presentation.textwithicon.TextWithIconDelegate
import com.evrilin.common.presentation.textwithicon.TextWithIconItemVs
import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.ItemVsDiffCallback
import com.evrilin.ui.page.conversations.filter.presentation.vs.assignedmanager.AssignedManagerDelegate
import com.evrilin.ui.page.conversations.filter.presentation.vs.assignedmanager.AssignedManagerVs
import com.evrilin.ui.page.conversations.filter.presentation.vs.loaderwithtext.LoaderWithTextDelegate

class ConversationFilterAdapter(
    textWithIconCallbacks : (TextWithIconItemVs) -> Unit,
    assignedManagerCallbacks : (AssignedManagerVs) -> Unit
) : DelegationAdapter<ItemVs>(
    TextWithIconDelegate(textWithIconCallbacks),
    AssignedManagerDelegate(assignedManagerCallbacks),
    LoaderWithTextDelegate()
) {

    fun setItems(newItems: List<ItemVs>) {
        // The diff has to be worked out before the old items are cleared, since ItemVsDiffCallback
        // compares the old list with the new one.
        val diffResult = DiffUtil.calculateDiff(ItemVsDiffCallback(items, newItems))
        items.clear()
        items.addAll(newItems)
        // Updates are sent only after the new items are in place, so rebinding rows reads the new
        // contents.
        diffResult.dispatchUpdatesTo(this)
    }
}
