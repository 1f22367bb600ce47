/*
 * Builds the list adapter for an automation's steps. It is one DelegationAdapter over ItemVs
 * values, given a fixed set of delegates for headers, hints, text, button, image and user-input
 * blocks, placeholders, plain text, list rows and the flow builder link. The constructor's
 * callbacks go straight into those delegates. setItems swaps the whole list and sends only the
 * computed changes to the RecyclerView.
 */
package com.evrilin.ui.automations.host.base.presentation.adapter

import android.widget.FrameLayout
import androidx.recyclerview.widget.DiffUtil
import com.evrilin.adapter.DelegationAdapter
import com.evrilin.android.ex.dip2px
import com.evrilin.common.presentation.placeholder.PlaceholderItemCallbacks
import com.evrilin.common.presentation.placeholder.PlaceholderItemDelegate
import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.ItemVsDiffCallback
import com.evrilin.design.component.icon.IconDelegate
import com.evrilin.design.component.switcher.SwitchDelegate
import com.evrilin.design.component.switcher.EvroLin
import com.evrilin.design.component.text.TextDelegate
import com.evrilin.design.item.list.ListItemCallbacks
import com.evrilin.design.item.list.ListItemDelegate
import com.evrilin.design.item.text.TextItemDelegate
import com.evrilin.ui.automations.host.base.domain.FlowMessageBlockInfo
import com.evrilin.ui.automations.host.base.presentation.adapter.flowbuilder.AutomationOpenInFlowBuilderDelegate
import com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.body.buttons.AutomationBlockButtonsDelegate
import com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.body.image.AutomationImageBlockCallbacks
import com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.body.image.AutomationImageBlockDelegate
import com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.body.text.AutomationTextBlockCallbacks
import com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.body.text.AutomationTextBlockDelegate
import com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.body.userinput.AutomationUserInputBlockCallback
import com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.body.userinput.AutomationUserInputBlockDelegate
import com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.header.AutomationStepHeaderDelegate
import com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.hint.AutomationStepHintDelegate

/**
 * placeholderCallbacks defaults to a fresh PlaceholderItemCallbacks, so callers may omit it. Every
 * other callback is required and is handed to exactly one delegate below.
 */
class AutomationStepsAdapter(
    listItemCallbacks: ListItemCallbacks,
    rightSwitchCallbacks: (EvroLin) -> Unit,
    textBlockCallbacks: AutomationTextBlockCallbacks,
    onMessageBlockTypeClick: (FlowMessageBlockInfo) -> Unit,
    placeholderCallbacks: PlaceholderItemCallbacks = PlaceholderItemCallbacks(),
    imageBlockCallbacks: AutomationImageBlockCallbacks,
    userInputBlockCallback: AutomationUserInputBlockCallback,
    onOpenInFlowBuilderClick: () -> Unit,
) : DelegationAdapter<ItemVs>(
    AutomationStepHeaderDelegate(),
    AutomationStepHintDelegate(),
    AutomationTextBlockDelegate(textBlockCallbacks),
    AutomationBlockButtonsDelegate(onMessageBlockTypeClick),
    PlaceholderItemDelegate(placeholderCallbacks),
    TextItemDelegate(),
    ListItemDelegate(
        listItemCallbacks,
        setOf(
            IconDelegate {
                /**
                 * Left-side icons in list rows get a square 24 by 24 size passed through dip2px,
                 * replacing whatever layout params the icon view had.
                 */
                it.layoutParams = FrameLayout.LayoutParams(
                    it.context.dip2px(24),
                    it.context.dip2px(24)
                )
            }
        ),
        setOf(
            SwitchDelegate(rightSwitchCallbacks, {
                // Right-side switches keep their natural width but get a fixed height of
                // dip2px(40).
                it.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    it.context.dip2px(40)
                )
            }),
            TextDelegate()
        ),
    ),
    AutomationImageBlockDelegate(imageBlockCallbacks),
    AutomationUserInputBlockDelegate(userInputBlockCallback),
    AutomationOpenInFlowBuilderDelegate(onOpenInFlowBuilderClick),
) {
    fun setItems(newItems: List<ItemVs>) {
        // The diff must be computed before items is cleared, because the callback reads the
        // current list. calculateDiff runs on the calling thread, so long lists cost time here.
        val result = DiffUtil.calculateDiff(ItemVsDiffCallback(items, newItems))
        items.clear()
        items.addAll(newItems)
        // Dispatching after the swap lets the RecyclerView read the new contents when it rebinds.
        // For example, going from [header, hint] to [header, hint, text block], with header and
        // hint matched as unchanged, yields one insertion at position 2.
        result.dispatchUpdatesTo(this)
    }
}
