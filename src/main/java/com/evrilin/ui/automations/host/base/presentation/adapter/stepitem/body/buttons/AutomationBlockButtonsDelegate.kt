/*
 * Adapts a row of block buttons for a list built from item delegates. createHolder wraps a fresh
 * ComposeView in Vh, and Vh draws the row from the item state it is given, inside EvriLinTheme.
 * The click callback given to the delegate's constructor is passed unchanged to every holder, so
 * all rows report to the same receiver.
 */
package com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.body.buttons

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.evrilin.design.compose.compatibility.ComposeItemDelegate
import com.evrilin.design.compose.compatibility.ComposeViewHolder
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.ui.automations.host.base.domain.FlowMessageBlockInfo

/**
 * Draws the row of "add block" buttons; a tap on a button that carries a block type hands it to
 * onMessageBlockTypeClick (a button without one does nothing).
 */
class AutomationBlockButtonsDelegate(
    private val onMessageBlockTypeClick: (FlowMessageBlockInfo) -> Unit,
) : ComposeItemDelegate<AutomationBlockButtonsVs, AutomationBlockButtonsDelegate.Vh> {

    /**
     * Returns the item state class that this delegate names as its first type argument.
     */
    override fun type(): Class<AutomationBlockButtonsVs> {
        return AutomationBlockButtonsVs::class.java
    }

    override fun createHolder(parent: ViewGroup): Vh {
        return Vh(ComposeView(parent.context), onMessageBlockTypeClick)
    }

    class Vh(
        composeView: ComposeView,
        private val onMessageBlockTypeClick: (FlowMessageBlockInfo) -> Unit,
    ) : ComposeViewHolder<AutomationBlockButtonsVs>(composeView) {

        /**
         * A null states list is passed on as an empty one, so the buttons composable never
         * receives null.
         */
        @Composable
        override fun Content(input: AutomationBlockButtonsVs) = EvriLinTheme {
            AutomationBlockButtons(
                states = input.states.orEmpty(),
                onClick = { info -> if (info != null) onMessageBlockTypeClick(info) },
            )
        }
    }
}
