/*
 * Renders OutDalleDorVs list items with Compose. The delegate matches items by their class and
 * builds one holder per new ComposeView, passing the same callbacks to each holder. Each holder
 * draws its item inside EvriLinTheme through OutDalleDor and turns a click into a call of those
 * callbacks with the item's payload.
 */
package com.evrilin.ui.livechat2.presentation.items.stories.out

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.evrilin.design.compose.compatibility.ComposeItemDelegate
import com.evrilin.design.compose.compatibility.ComposeViewHolder
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.ui.livechat2.presentation.items.stories.DalleDorPayloadAction

private typealias Callbacks = (DalleDorPayloadAction) -> Unit

class OutDalleDorDelegate(
    private val callbacks: Callbacks,
) : ComposeItemDelegate<OutDalleDorVs, OutDalleDorDelegate.Vh> {

    override fun createHolder(parent: ViewGroup): Vh =
        Vh(composeView = ComposeView(parent.context), callbacks = callbacks)

    override fun type(): Class<OutDalleDorVs> = OutDalleDorVs::class.java

    class Vh(
        composeView: ComposeView,
        private val callbacks: Callbacks,
    ) : ComposeViewHolder<OutDalleDorVs>(composeView) {

        @Composable
        override fun Content(input: OutDalleDorVs) {
            EvriLinTheme {
                // The click lambda captures this input, so a click reports the payload of the item
                // the holder is currently showing.
                OutDalleDor(state = input, onClick = { callbacks(input.payload) })
            }
        }
    }
}
