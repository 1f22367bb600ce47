/*
 * Shows outgoing file messages in a list by pairing OutFileMessageVs with a Compose-backed view
 * holder. The delegate keeps the callbacks and colors it is given, and createHolder passes them
 * unchanged into each new holder built on a fresh ComposeView. Content then renders
 * OutFileMessageItem inside LiveChatTheme with those colors, so every row created by one delegate
 * shares the same palette and the same handlers.
 */
package com.evrilin.ui.livechat2.presentation.items.file.out

import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import com.evrilin.design.compose.compatibility.ComposeItemDelegate
import com.evrilin.design.compose.compatibility.ComposeViewHolder
import com.evrilin.ui.livechat2.presentation.items.common.compose.OutMessageCallbacks2
import com.evrilin.ui.livechat2.presentation.items.file.FileCallbacks
import com.evrilin.ui.livechat2.presentation.items.file.FileObserverCallbacks
import com.evrilin.ui.livechat2.presentation.theme.LiveChatColors
import com.evrilin.ui.livechat2.presentation.theme.LiveChatTheme

class OutFileMessageItemDelegate(
    private val fileCallbacks: FileCallbacks,
    private val fileObserverCallbacks: FileObserverCallbacks,
    private val outMessageCallbacks: OutMessageCallbacks2,
    private val colors: LiveChatColors,
) : ComposeItemDelegate<OutFileMessageVs, OutFileMessageItemDelegate.Vh> {

    /**
     * Reports OutFileMessageVs as the item class this delegate renders.
     */
    override fun type(): Class<OutFileMessageVs> {
        return OutFileMessageVs::class.java
    }

    /**
     * Each call builds a new ComposeView from the parent's context; the view is only constructed
     * here, not added to the parent.
     */
    override fun createHolder(parent: ViewGroup): Vh {
        return Vh(
            composeView = ComposeView(parent.context),
            fileCallbacks = fileCallbacks,
            fileObserverCallbacks = fileObserverCallbacks,
            outMessageCallbacks = outMessageCallbacks,
            colors = colors,
        )
    }

    /**
     * The three callback objects are public on the holder, while colors stays private and is used
     * only for theming.
     */
    class Vh(
        composeView: ComposeView,
        val fileCallbacks: FileCallbacks,
        val fileObserverCallbacks: FileObserverCallbacks,
        val outMessageCallbacks: OutMessageCallbacks2,
        private val colors: LiveChatColors,
    ) : ComposeViewHolder<OutFileMessageVs>(composeView) {

        @Composable
        override fun Content(input: OutFileMessageVs) {
            // Wrapping each item in LiveChatTheme passes the delegate's colors to
            // OutFileMessageItem, and every row gets 8dp horizontal and 4dp vertical padding.
            LiveChatTheme(colors = colors) {
                OutFileMessageItem(
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                    state = input,
                    fileCallbacks = fileCallbacks,
                    fileObserverCallbacks = fileObserverCallbacks,
                    outMessageCallbacks = outMessageCallbacks,
                )
            }
        }
    }
}
