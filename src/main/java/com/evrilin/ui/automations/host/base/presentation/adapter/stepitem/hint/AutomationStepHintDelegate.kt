/*
 * Connects the hint composable to an adapter through ComposeItemDelegate. type() names the view
 * state class this delegate handles, and createHolder builds an empty ComposeView for each row. Vh
 * then composes the hint from each bound AutomationStepHintVs, resolving its TextValue into a
 * string with the view's context at composition time.
 */
package com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.hint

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

class AutomationStepHintDelegate : ComposeItemDelegate<AutomationStepHintVs, AutomationStepHintDelegate.Vh> {

    override fun type(): Class<AutomationStepHintVs> {
        return AutomationStepHintVs::class.java
    }

    override fun createHolder(parent: ViewGroup): Vh {
        // The parent's context is reused, so the ComposeView resolves resources and theme
        // attributes the same way as the list that hosts it.
        val context = parent.context
        val view = ComposeView(context)
        return Vh(view)
    }

    class Vh(composeView: ComposeView) : ComposeViewHolder<AutomationStepHintVs>(composeView) {

        @Composable
        override fun Content(input: AutomationStepHintVs) = EvriLinTheme {
            AutomationStepHint(
                modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                text = input.text.getString(composeView.context),
            )
        }
    }
}
