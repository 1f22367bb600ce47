/*
 * Connects the trigger card to a list adapter. The delegate declares AutomationTriggerBlockVs as
 * the item type it handles, and it makes holders backed by a new ComposeView. Each holder renders
 * the card for its input inside EvriLinTheme.
 */
package com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.body.trigger

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.evrilin.design.compose.compatibility.ComposeItemDelegate
import com.evrilin.design.compose.compatibility.ComposeViewHolder
import com.evrilin.design.compose.theme.EvriLinTheme

class AutomationTriggerBlockDelegate(private val onClick: () -> Unit) : ComposeItemDelegate<AutomationTriggerBlockVs, AutomationTriggerBlockDelegate.Vh> {

    override fun type(): Class<AutomationTriggerBlockVs> = AutomationTriggerBlockVs::class.java

    /**
     * Each holder gets the same onClick given to the delegate, so a click does not say which item
     * was tapped.
     */
    override fun createHolder(parent: ViewGroup): Vh {
        val view = ComposeView(parent.context)
        return Vh(view, onClick)
    }

    class Vh(composeView: ComposeView, val onClick: () -> Unit) : ComposeViewHolder<AutomationTriggerBlockVs>(
        composeView
    ) {
        @Composable
        override fun Content(input: AutomationTriggerBlockVs) {
            // EvriLinTheme wraps the card, and the card reads its colorPalettes and typography.
            EvriLinTheme {
                AutomationTriggerBlock(input, onClick)
            }
        }
    }
}
