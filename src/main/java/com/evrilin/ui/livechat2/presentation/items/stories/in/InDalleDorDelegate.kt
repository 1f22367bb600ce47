/*
 * Renders InDalleDorVs list items with Compose: createHolder wraps a new ComposeView built from
 * the parent's context in a Vh, and Content draws InDalleDor inside EvriLinTheme. The callbacks
 * function given to the delegate is passed to every holder it creates, so actions from all
 * rendered items reach the same single handler.
 */
package com.evrilin.ui.livechat2.presentation.items.stories.`in`

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.evrilin.design.compose.compatibility.ComposeItemDelegate
import com.evrilin.design.compose.compatibility.ComposeViewHolder
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.ui.livechat2.presentation.items.stories.DalleDorPayloadAction

class InDalleDorDelegate(
    private val callbacks: (DalleDorPayloadAction) -> Unit
) : ComposeItemDelegate<InDalleDorVs, InDalleDorDelegate.Vh> {

    override fun createHolder(parent: ViewGroup): Vh {
        return Vh(ComposeView(parent.context), callbacks)
    }

    /**
     * Reports InDalleDorVs as the item class this delegate is registered to render.
     */
    override fun type() = InDalleDorVs::class.java

    class Vh(
        composeView: ComposeView,
        private val callbacks: (DalleDorPayloadAction) -> Unit
    ) : ComposeViewHolder<InDalleDorVs>(composeView) {

        @Composable
        override fun Content(input: InDalleDorVs) {
            EvriLinTheme {
                // Whatever InDalleDor reports, the callback receives this item's own payload,
                // so the action always matches the item being rendered.
                InDalleDor(input) { callbacks(input.payload) }
            }
        }
    }
}
