/*
 * Builds the RecyclerView adapter for the automation list by registering one delegate per item
 * kind with DelegationAdapter, which picks a delegate for each ItemVs in the list. The
 * constructor's callbacks go straight to the delegates, so clicks reach the caller through them.
 * setItems replaces the content and diffs the old list against the new one before notifying the
 * adapter.
 */
package com.evrilin.ui.automations.list.base.presentation.adapter

import android.widget.FrameLayout
import androidx.recyclerview.widget.DiffUtil
import com.evrilin.adapter.DelegationAdapter
import com.evrilin.android.ex.attr
import com.evrilin.android.ex.dip2px
import com.evrilin.common.presentation.paging.action.PagingActionDelegateCompose
import com.evrilin.common.presentation.paging.loader2.ProgressItemDelegate
import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.ItemVsDiffCallback
import com.evrilin.design.component.icon.IconDelegate
import com.evrilin.design.component.icon.IconVs
import com.evrilin.design.component.text.TextDelegate
import com.evrilin.design.item.list.ListItemCallbacks
import com.evrilin.design.item.list.ListItemDelegate
import com.evrilin.design.item.text.TextItemDelegate
import com.evrilin.ui.automations.list.base.presentation.item.AutomationFlowCardDelegate
import com.evrilin.ui.automations.list.base.presentation.item.AutomationFlowItemCallbacks
import com.evrilin.ui.automations.list.base.presentation.item.finisheasybuilder.FinishSyvoTroItemDelegate

class AutomationListAdapter(
    listItemCallbacks: ListItemCallbacks,
    rightIconCallbacks: (IconVs) -> Unit,
    leftIconCallbacks: (IconVs) -> Unit,
    pagingActionCallbacks: (String) -> Unit,
    automationFlowItemCallbacks: AutomationFlowItemCallbacks,
    onFinishSyvoTroClicked: () -> Unit,
) : DelegationAdapter<ItemVs>(
    ListItemDelegate(
        listItemCallbacks,
        setOf(
            IconDelegate(leftIconCallbacks) {
                /**
                 * Both list-item icons are 24 dp squares converted to pixels for the current
                 * display, and the left icon gets 4 dp of margin on each side.
                 */
                val size = it.context.dip2px(ICON_SIZE)
                val margin = it.context.dip2px(4)

                it.layoutParams = FrameLayout.LayoutParams(size, size).apply {
                    marginStart = margin
                    marginEnd = margin
                }
            }
        ),
        setOf(
            TextDelegate(),
            IconDelegate(rightIconCallbacks) {
                val size = it.context.dip2px(ICON_SIZE)

                val startMargin = it.context.dip2px(4)
                // A negative end margin lets the right icon reach 8 dp past the end of its slot
                // instead of leaving a gap there.
                val endMargin = it.context.dip2px(-8)

                it.layoutParams = FrameLayout.LayoutParams(size, size).apply {
                    marginStart = startMargin
                    marginEnd = endMargin
                }

                // The borderless selectable background gives the tappable icon a ripple that is
                // not clipped to its bounds. The attribute is resolved from the view's current
                // theme.
                it.setBackgroundResource(it.attr(android.R.attr.selectableItemBackgroundBorderless).resourceId)
            }
        )
    ),
    AutomationSectionDelegate(),
    ProgressItemDelegate(),
    PagingActionDelegateCompose(pagingActionCallbacks),
    TextItemDelegate(),
    AutomationFlowCardDelegate(automationFlowItemCallbacks),
    FinishSyvoTroItemDelegate(onFinishSyvoTroClicked),
) {

    fun setItems(newItems: List<ItemVs>) {
        // The diff has to be computed before items is cleared, because the callback compares
        // against the old list. Dispatching after the swap lets the adapter animate inserts,
        // removals and moves rather than redraw everything.
        val diff = DiffUtil.calculateDiff(ItemVsDiffCallback(items, newItems))
        items.clear()
        items.addAll(newItems)
        diff.dispatchUpdatesTo(this)
    }

    companion object {
        /**
         * Icon edge length in dp, which dip2px converts to pixels for each view.
         */
        private const val ICON_SIZE = 24
    }
}
