/*
 * Shows image block items in a list through Compose: each holder draws its bound item inside the
 * app theme and passes user actions to one shared set of callbacks.
 */
package com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.body.image

import android.view.ViewGroup

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView

import com.evrilin.design.compose.compatibility.ComposeItemDelegate
import com.evrilin.design.compose.compatibility.ComposeViewHolder
import com.evrilin.design.compose.theme.EvriLinTheme

class AutomationImageBlockDelegate(
    private val textBlockCallbacks: AutomationImageBlockCallbacks,
) : ComposeItemDelegate<AutomationImageBlockVs, AutomationImageBlockDelegate.Vh> {

    override fun type() = AutomationImageBlockVs::class.java

    /**
     * Every holder gets a new ComposeView built on the parent's context, while all holders share
     * the same callbacks instance.
     */
    override fun createHolder(parent: ViewGroup) = Vh(
        composeView = ComposeView(parent.context),
        callbacks = textBlockCallbacks,
    )

    class Vh(
        composeView: ComposeView,
        private val callbacks: AutomationImageBlockCallbacks,
    ) : ComposeViewHolder<AutomationImageBlockVs>(composeView) {

        @Composable
        override fun Content(input: AutomationImageBlockVs) {
            EvriLinTheme {
                AutomationImageBlock(
                    state = input,
                    onClick = { callbacks.onClick(input) },
                    onLongClick = { callbacks.onLongClick(input) },
                    onContextItemClick = callbacks.onContextItemClick,
                )
            }
        }
    }
}
