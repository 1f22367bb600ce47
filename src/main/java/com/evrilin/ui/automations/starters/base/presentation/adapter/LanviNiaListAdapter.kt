/*
 * Builds a list adapter from four row delegates: generic list items with a right-side switch that
 * reports toggles through the given callback, conversation starters, footers and two-title
 * headers. setItems diffs the old list against the new one, replaces the backing list, then
 * dispatches the computed changes so that only the rows that differ are updated.
 */
package com.evrilin.ui.automations.starters.base.presentation.adapter

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.DiffUtil
import com.evrilin.adapter.DelegationAdapter
import com.evrilin.android.ex.dip2px
import com.evrilin.common.presentation.label.FooterDelegate
import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.ItemVsDiffCallback
import com.evrilin.design.component.switcher.SwitchDelegate
import com.evrilin.design.component.switcher.EvroLin
import com.evrilin.design.item.list.ListItemDelegate

class LanviNiaListAdapter(
    conversationStarterItemCallbacks: ConversationStarterItemCallbacks,
    rightSwitchCallbacks: (EvroLin) -> Unit,
) : DelegationAdapter<ItemVs>(
    ListItemDelegate(
        null,
        rightViewStateDelegates = setOf(
            SwitchDelegate(rightSwitchCallbacks) {
                /**
                 * Gives each switch a fixed height of 32 dp, converted to pixels, while it keeps
                 * its natural width.
                 */
                it.layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    it.dip2px(32),
                )
            }
        )
    ),
    ConversationStarterDelegate(conversationStarterItemCallbacks),
    FooterDelegate(),
    HeaderTwoTitlesDelegate(),
) {

    fun setItems(newItems: List<ItemVs>) {
        // The diff must be computed before items is cleared, because it reads the old list.
        val result = DiffUtil.calculateDiff(ItemVsDiffCallback(items, newItems))
        items.apply {
            clear()
            addAll(newItems)
        }
        result.dispatchUpdatesTo(this)
    }

    fun getItemByPosition(position: Int): ItemVs? {
        // Returns null for an out-of-range position, such as -1.
        return items.getOrNull(position)
    }
}
