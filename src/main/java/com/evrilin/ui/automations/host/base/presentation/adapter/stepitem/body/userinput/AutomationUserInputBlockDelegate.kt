/*
 * Turns user input block items into Compose-backed view holders for a list adapter. The delegate
 * claims items of the AutomationUserInputBlockVs class. For each holder it creates a ComposeView
 * and passes in the callback set it was built with. The holder draws the block inside the app
 * theme and sends its events on to those callbacks.
 */
package com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.body.userinput

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.evrilin.design.compose.compatibility.ComposeItemDelegate
import com.evrilin.design.compose.compatibility.ComposeViewHolder
import com.evrilin.design.compose.theme.EvriLinTheme

class AutomationUserInputBlockDelegate(
    private val userInputBlockCallback: AutomationUserInputBlockCallback,
) : ComposeItemDelegate<AutomationUserInputBlockVs, AutomationUserInputBlockDelegate.Vh> {

    override fun type(): Class<out AutomationUserInputBlockVs> = AutomationUserInputBlockVs::class.java

    override fun createHolder(parent: ViewGroup): Vh {
        val view = ComposeView(parent.context)
        return Vh(view, userInputBlockCallback)
    }

    class Vh(
        composeView: ComposeView,
        private val userInputBlockCallback: AutomationUserInputBlockCallback,
    ) : ComposeViewHolder<AutomationUserInputBlockVs>(composeView) {

        @Composable
        override fun Content(input: AutomationUserInputBlockVs) {
            EvriLinTheme {
                AutomationUserInputBlock(
                    input,
                    onClick = {
                        input.payload?.let { userInputBlockCallback.onClick(it) }
                    },
                    onLongClick = userInputBlockCallback.onLongClick,
                    onContextItemClick = userInputBlockCallback.onContextItemClick,
                )
            }
        }
    }
}
