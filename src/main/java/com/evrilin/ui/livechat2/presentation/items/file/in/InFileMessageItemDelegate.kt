/*
 * Renders incoming file messages as list rows drawn with Compose. createHolder wraps a new
 * ComposeView in Vh, handing it the delegate's callbacks and colors, and Vh.Content draws
 * InFileMessageItem inside LiveChatTheme for each bound InFileMessageVs. type() reports the
 * view-state class this delegate handles.
 */
package com.evrilin.ui.livechat2.presentation.items.file.`in`

import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import com.evrilin.design.compose.compatibility.ComposeItemDelegate
import com.evrilin.design.compose.compatibility.ComposeViewHolder
import com.evrilin.ui.livechat2.presentation.items.file.FileCallbacks
import com.evrilin.ui.livechat2.presentation.items.file.FileObserverCallbacks
import com.evrilin.ui.livechat2.presentation.theme.LiveChatColors
import com.evrilin.ui.livechat2.presentation.theme.LiveChatTheme

class InFileMessageItemDelegate(
    private val fileCallbacks: FileCallbacks,
    private val fileObserverCallbacks: FileObserverCallbacks,
    private val colors: LiveChatColors,
) : ComposeItemDelegate<InFileMessageVs, InFileMessageItemDelegate.Vh> {

    /**
     * Every holder made by createHolder receives the same callback and color instances, so all
     * rows share one set of handlers.
     */
    class Vh(
        composeView: ComposeView,
        val fileCallbacks: FileCallbacks,
        val fileObserverCallbacks: FileObserverCallbacks,
        private val colors: LiveChatColors,
    ) : ComposeViewHolder<InFileMessageVs>(composeView) {

        @Composable
        override fun Content(input: InFileMessageVs) {
            LiveChatTheme(colors) {
                // Gives each row 16dp of side inset and 4dp above and below.
                val modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 4.dp)
                InFileMessageItem(modifier, input, fileCallbacks, fileObserverCallbacks)
            }
        }
    }

    override fun createHolder(parent: ViewGroup): Vh {
        // Built from the parent's context so that the parent's resources and theme apply.
        val composeView = ComposeView(parent.context)
        return Vh(composeView, fileCallbacks, fileObserverCallbacks, colors)
    }

    override fun type(): Class<InFileMessageVs> = InFileMessageVs::class.java
}
