/*
 * Shows a step's header row in a list built from item delegates. createHolder wraps a new
 * ComposeView, made on the parent's context, in Vh. Vh hands the whole AutomationStepHeaderVs to
 * FlowStepHeader inside EvriLinTheme. The delegate holds no state, so one instance can serve every
 * header row.
 */
package com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.header

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.evrilin.design.compose.compatibility.ComposeItemDelegate
import com.evrilin.design.compose.compatibility.ComposeViewHolder
import com.evrilin.design.compose.theme.EvriLinTheme

/**
 * Draws a step's header row (icon and title) in the automation steps list.
 */
internal class AutomationStepHeaderDelegate : ComposeItemDelegate<AutomationStepHeaderVs, AutomationStepHeaderDelegate.Vh> {

    override fun type(): Class<AutomationStepHeaderVs> {
        return AutomationStepHeaderVs::class.java
    }

    override fun createHolder(parent: ViewGroup): Vh {
        return Vh(ComposeView(parent.context))
    }

    class Vh(composeView: ComposeView) : ComposeViewHolder<AutomationStepHeaderVs>(composeView) {

        @Composable
        override fun Content(input: AutomationStepHeaderVs) = EvriLinTheme {
            FlowStepHeader(state = input)
        }
    }
}
