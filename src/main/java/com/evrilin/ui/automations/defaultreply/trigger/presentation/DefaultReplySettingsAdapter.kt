/*
 * Shows the default reply settings list through delegates: list rows whose right side can hold an
 * icon, a radio button or a switch, plus plain text items. Each right-side delegate takes a click
 * callback and a setup lambda that adjusts the view it creates. setItems replaces the whole list
 * and lets DiffUtil send only the changed positions to the view.
 */
package com.evrilin.ui.automations.defaultreply.trigger.presentation

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.DiffUtil
import com.evrilin.adapter.DelegationAdapter
import com.evrilin.android.ex.dip2px
import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.ItemVsDiffCallback
import com.evrilin.design.component.icon.IconDelegate
import com.evrilin.design.component.icon.IconVs
import com.evrilin.design.component.radiobutton.RadioButtonDelegate
import com.evrilin.design.component.radiobutton.RadioButtonVs
import com.evrilin.design.component.switcher.SwitchDelegate
import com.evrilin.design.component.switcher.EvroLin
import com.evrilin.design.item.list.ListItemCallbacks
import com.evrilin.design.item.list.ListItemDelegate
import com.evrilin.design.item.text.TextItemDelegate

class DefaultReplySettingsAdapter(
    listItemCallbacks: ListItemCallbacks,
    rightIconCallbacks: (IconVs) -> Unit,
    rightRadioButtonCallbacks: (RadioButtonVs) -> Unit,
    rightSwitchCallbacks: (EvroLin) -> Unit
) : DelegationAdapter<ItemVs>(
    ListItemDelegate(
        listItemCallbacks,
        setOf(),
        setOf(
            IconDelegate(
                rightIconCallbacks,
                {
                    /**
                     * Icons get a fixed square of dip2px(ICON_SIZE) on both sides, with dip2px(4)
                     * margins at start and end.
                     */
                    it.layoutParams = FrameLayout.LayoutParams(
                        it.context.dip2px(ICON_SIZE),
                        it.context.dip2px(ICON_SIZE),
                    ).apply {
                        this.marginStart = it.context.dip2px(4)
                        this.marginEnd = it.context.dip2px(4)
                    }
                }
            ),
            RadioButtonDelegate(
                rightRadioButtonCallbacks,
                {
                    // The radio button takes no clicks itself, so a tap on it falls through to the
                    // row and reaches listItemCallbacks.
                    it.isClickable = false
                }
            ),
            SwitchDelegate(
                rightSwitchCallbacks,
                {
                    // The switch has a fixed height of dip2px(SWITCH_SIZE) and a width that wraps
                    // its content.
                    it.layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        it.context.dip2px(SWITCH_SIZE)
                    )
                }
            ),
        )
    ),
    TextItemDelegate()
) {

    fun setItems(newItems: List<ItemVs>) {
        // The diff must be computed against the old list before it is replaced. Computed after
        // clear and addAll, it would compare the new list with itself and report no changes.
        val diffCallback = ItemVsDiffCallback(this.items, newItems)
        val diffResult = DiffUtil.calculateDiff(diffCallback)

        items.clear()
        items.addAll(newItems)

        // Updates are dispatched only after items holds newItems, so the notify calls match
        // positions in the new list.
        diffResult.dispatchUpdatesTo(this)
    }

    companion object {
        /**
         * Sizes in dp, passed through dip2px before they are used.
         */
        private const val ICON_SIZE = 24
        private const val SWITCH_SIZE = 40
    }
}
