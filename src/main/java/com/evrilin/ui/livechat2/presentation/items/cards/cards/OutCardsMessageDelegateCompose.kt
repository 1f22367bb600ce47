/*
 * Adapts OutCardsMessageVs items to Compose-backed view holders for a list adapter. type() tells
 * the adapter which item class this delegate handles. createHolder wraps a new ComposeView in a Vh
 * that carries the shared colors and text callbacks. Vh.Content then renders each bound item as an
 * OutCardsMessageItem inside LiveChatTheme.
 */
package com.evrilin.ui.livechat2.presentation.items.cards.cards

import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import com.evrilin.design.compose.compatibility.ComposeItemDelegate
import com.evrilin.design.compose.compatibility.ComposeViewHolder
import com.evrilin.ui.livechat2.presentation.items.common.text.TextItemCallbacks
import com.evrilin.ui.livechat2.presentation.theme.LiveChatColors
import com.evrilin.ui.livechat2.presentation.theme.LiveChatTheme

class OutCardsMessageDelegateCompose(
    private val colors: LiveChatColors,
    private val textCallbacks: TextItemCallbacks
) : ComposeItemDelegate<OutCardsMessageVs, OutCardsMessageDelegateCompose.Vh> {

    override fun createHolder(parent: ViewGroup): OutCardsMessageDelegateCompose.Vh {
        return Vh(ComposeView(parent.context), colors, textCallbacks)
    }

    override fun type(): Class<OutCardsMessageVs> {
        return OutCardsMessageVs::class.java
    }

    class Vh(
        composeView: ComposeView,
        private val colors: LiveChatColors,
        val textCallbacks: TextItemCallbacks
    ) : ComposeViewHolder<OutCardsMessageVs>(composeView) {

        @Composable
        override fun Content(input: OutCardsMessageVs) {
            // LiveChatTheme gets the delegate's colors so the item is drawn with them; the 4 dp
            // vertical padding spaces neighbouring list items.
            LiveChatTheme(colors) {
                OutCardsMessageItem(
                    modifier = Modifier.padding(vertical = 4.dp),
                    state = input,
                    textCallbacks = textCallbacks
                )
            }
        }
    }
}
