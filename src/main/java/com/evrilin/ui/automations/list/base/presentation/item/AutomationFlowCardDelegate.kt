/*
 * Draws each AutomationFlowItemVs row as a Compose card inside a view-holder list. The delegate
 * states which item class it handles and builds a holder around a new ComposeView. The holder's
 * Content then draws the card in the app theme and passes taps to the shared callbacks with the
 * row's FlowEntity payload.
 */
package com.evrilin.ui.automations.list.base.presentation.item

import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import com.evrilin.design.compose.compatibility.ComposeItemDelegate
import com.evrilin.design.compose.compatibility.ComposeViewHolder
import com.evrilin.design.compose.theme.EvriLinTheme

class AutomationFlowCardDelegate(
    private val callbacks: AutomationFlowItemCallbacks,
) : ComposeItemDelegate<AutomationFlowItemVs, AutomationFlowCardDelegate.Vh> {

    /**
     * The class returned here tells the list which items this delegate handles.
     */
    override fun type(): Class<AutomationFlowItemVs> {
        return AutomationFlowItemVs::class.java
    }

    override fun createHolder(parent: ViewGroup): Vh {
        // The view is built from the parent's context, and every holder shares the same callbacks
        // instance.
        val composeView = ComposeView(parent.context)
        return Vh(composeView, callbacks)
    }

    class Vh(
        composeView: ComposeView,
        val callbacks: AutomationFlowItemCallbacks,
    ) : ComposeViewHolder<AutomationFlowItemVs>(composeView) {

        @Composable
        override fun Content(input: AutomationFlowItemVs) {
            // Both click lambdas capture input, so a tap reports the payload of the state this row
            // last drew.
            EvriLinTheme {
                AutomationFlowItem(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                    state = input,
                    onClick = { callbacks.onClick(input.payload) },
                    onOptionsClick = { callbacks.onOptionsClick(input.payload) },
                )
            }
        }
    }
}
