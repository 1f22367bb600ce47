/*
 * Adapts AutomationTextBlockVs items to a Compose-backed view holder. The delegate creates one
 * ComposeView for each holder, and each holder renders AutomationTextBlock inside EvriLinTheme,
 * turning the shared callbacks into lambdas bound to the current item.
 */
package com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.body.text

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import com.evrilin.design.compose.compatibility.ComposeItemDelegate
import com.evrilin.design.compose.compatibility.ComposeViewHolder
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.body.AutomationBlockButtonPayloadAction

class AutomationTextBlockDelegate(
    private val textBlockCallbacks: AutomationTextBlockCallbacks,
) : ComposeItemDelegate<AutomationTextBlockVs, AutomationTextBlockDelegate.Vh> {

    override fun type() = AutomationTextBlockVs::class.java

    override fun createHolder(parent: ViewGroup): Vh {
        // The view is built from the parent's context but is not attached here; the holder draws
        // into it through Content.
        val composeView = ComposeView(parent.context)
        return Vh(composeView, textBlockCallbacks)
    }

    class Vh(
        composeView: ComposeView,
        private val textBlockCallbacks: AutomationTextBlockCallbacks,
    ) : ComposeViewHolder<AutomationTextBlockVs>(composeView) {

        @Composable
        override fun Content(input: AutomationTextBlockVs) {
            EvriLinTheme {
                // Keyed on both the holder and the input, so a rebound item gets a new lambda
                // carrying its own payload rather than the previous item's payload.
                val onClick = remember(this, input) {
                    { textBlockCallbacks.onClick(input.payload) }
                }
                val onLongClick = remember(this, input) {
                    { textBlockCallbacks.onLongClick(input.payload) }
                }
                // Keyed only on the holder, because the action arrives as an argument and nothing
                // from input is captured.
                val onButtonClick = remember(this) {
                    { action: AutomationBlockButtonPayloadAction ->
                        textBlockCallbacks.onButtonClick(action)
                    }
                }

                // onContextItemClick is passed through unchanged because it needs no item data.
                AutomationTextBlock(
                    state = input,
                    onTextClick = onClick,
                    onTextLongClick = onLongClick,
                    onButtonClick = onButtonClick,
                    onContextItemClick = textBlockCallbacks.onContextItemClick
                )
            }
        }
    }
}
