/*
 * Shows outgoing card messages in a view-based list through Compose. The delegate names
 * OutCardMessageVs as its item type and creates holders that each wrap a new ComposeView. Each
 * holder draws its bound item with OutCardMessageItem inside LiveChatTheme. The delegate passes
 * the same colors and callback objects to every holder it creates.
 */
package com.evrilin.ui.livechat2.presentation.items.cards.card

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

class OutCardMessageDelegateCompose(
    private val colors: LiveChatColors,
    private val textCallbacks: TextItemCallbacks,
    private val outMessageCallbacks: OutMessageCallbacks2,
) : ComposeItemDelegate<OutCardMessageVs, OutCardMessageDelegateCompose.Vh> {

    /**
     * Gives the item class this delegate renders.
     */
    override fun type() = OutCardMessageVs::class.java

    /**
     * The ComposeView is built from the parent's context and is not added to the parent here.
     */
    override fun createHolder(parent: ViewGroup): Vh {
        return Vh(
            composeView = ComposeView(parent.context),
            colors = colors,
            textCallbacks = textCallbacks,
            outMessageCallbacks = outMessageCallbacks,
        )
    }

    class Vh(
        composeView: ComposeView,
        private val colors: LiveChatColors,
        private val textCallbacks: TextItemCallbacks,
        private val outMessageCallbacks: OutMessageCallbacks2,
    ) : ComposeViewHolder<OutCardMessageVs>(composeView) {
        @Composable
        override fun Content(input: OutCardMessageVs) = LiveChatTheme(colors) {
            // The 8dp horizontal and 4dp vertical padding sets the space around each card row.
            OutCardMessageItem(
                Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                input,
                textCallbacks,
                outMessageCallbacks,
            )
        }
    }
}
