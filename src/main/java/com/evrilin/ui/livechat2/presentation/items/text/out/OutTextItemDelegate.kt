/*
 * Renders outgoing text chat messages as list items through Compose. The delegate reports which
 * view-state class it handles and builds holders. Each holder wraps a new ComposeView and receives
 * the delegate's colors and callbacks unchanged. When an item is shown, the holder draws it with
 * OutTextItem inside LiveChatTheme.
 */
package com.evrilin.ui.livechat2.presentation.items.text.out

import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import com.evrilin.design.compose.compatibility.ComposeItemDelegate
import com.evrilin.design.compose.compatibility.ComposeViewHolder
import com.evrilin.ui.livechat2.presentation.items.common.compose.OutMessageCallbacks2
import com.evrilin.ui.livechat2.presentation.items.common.text.TextItemCallbacks
import com.evrilin.ui.livechat2.presentation.theme.LiveChatColors
import com.evrilin.ui.livechat2.presentation.theme.LiveChatTheme

class OutTextItemDelegate(
    private val colors: LiveChatColors,
    private val textCallbacks: TextItemCallbacks,
    private val outMessageCallbacks: OutMessageCallbacks2,
    private val onInfoIconClicked: () -> Unit,
) : ComposeItemDelegate<OutTextItemVs, OutTextItemDelegate.Vh> {

    /**
     * Returns the view-state class that this delegate handles, so OutTextItemVs is the input type
     * for Vh.
     */
    override fun type() = OutTextItemVs::class.java

    /**
     * Each holder gets its own ComposeView, built from the parent's context, while every holder
     * shares the same colors and callback instances.
     */
    override fun createHolder(parent: ViewGroup) =
        Vh(ComposeView(parent.context), colors, textCallbacks, outMessageCallbacks, onInfoIconClicked)

    class Vh(
        composeView: ComposeView,
        private val colors: LiveChatColors,
        private val textCallbacks: TextItemCallbacks,
        private val outMessageCallbacks: OutMessageCallbacks2,
        private val onInfoIconClicked: () -> Unit,
    ) : ComposeViewHolder<OutTextItemVs>(composeView) {

        @Composable
        override fun Content(input: OutTextItemVs) {
            LiveChatTheme(colors) {
                OutTextItem(
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                    vs = input,
                    textCallbacks = textCallbacks,
                    outMessageCallbacks = outMessageCallbacks,
                    onInfoIconClicked = onInfoIconClicked,
                )
            }
        }
    }
}
