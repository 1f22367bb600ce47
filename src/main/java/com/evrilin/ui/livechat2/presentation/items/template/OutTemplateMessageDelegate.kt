/*
 * Renders outgoing template messages in a list built from Compose item delegates. The delegate
 * names the state class it handles and builds a holder around a new ComposeView, giving it every
 * color and callback object. The holder draws each bound state inside the chat theme. The delegate
 * keeps no state beyond what its constructor receives, and every holder it creates shares those
 * same instances.
 */
package com.evrilin.ui.livechat2.presentation.items.template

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
import com.evrilin.ui.livechat2.presentation.items.file.FileCallbacks
import com.evrilin.ui.livechat2.presentation.items.file.FileObserverCallbacks
import com.evrilin.ui.livechat2.presentation.theme.LiveChatColors
import com.evrilin.ui.livechat2.presentation.theme.LiveChatTheme

class OutTemplateMessageDelegate(
    private val colors: LiveChatColors,
    private val textCallbacks: TextItemCallbacks,
    private val onPhotoClick: (url: String) -> Unit,
    private val onVideoClick: (url: String) -> Unit,
    private val fileCallbacks: FileCallbacks,
    private val fileObserverCallbacks: FileObserverCallbacks,
    private val outMessageCallbacks: OutMessageCallbacks2
) : ComposeItemDelegate<OutTemplateMessageVs, OutTemplateMessageDelegate.Vh> {

    /**
     * Each call makes a fresh ComposeView from the parent's context without adding it to the
     * parent, then passes all seven constructor values on unchanged.
     */
    override fun createHolder(parent: ViewGroup): Vh {
        val view = ComposeView(parent.context)
        return Vh(
            view,
            colors,
            textCallbacks,
            onPhotoClick,
            onVideoClick,
            fileCallbacks,
            fileObserverCallbacks,
            outMessageCallbacks
        )
    }

    /**
     * Names OutTemplateMessageVs as the state class this delegate is paired with.
     */
    override fun type(): Class<OutTemplateMessageVs> = OutTemplateMessageVs::class.java

    class Vh(
        composeView: ComposeView,
        private val colors: LiveChatColors,
        private val textCallbacks: TextItemCallbacks,
        private val onPhotoClick: (url: String) -> Unit,
        private val onVideoClick: (url: String) -> Unit,
        private val fileCallbacks: FileCallbacks,
        private val fileObserverCallbacks: FileObserverCallbacks,
        private val outMessageCallbacks: OutMessageCallbacks2
    ) : ComposeViewHolder<OutTemplateMessageVs>(composeView) {
        @Composable
        override fun Content(input: OutTemplateMessageVs) {
            // Wrapping the item in LiveChatTheme applies the delegate's colors, so the drawn
            // message follows whatever palette the delegate was built with.
            LiveChatTheme(colors) {
                // Each item adds 4dp above and below, so two neighbouring messages end up 8dp
                // apart, matching the 8dp side inset.
                OutTemplateMessageItem(
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                    state = input,
                    textCallbacks = textCallbacks,
                    onVideoClick = onVideoClick,
                    onPhotoClick = onPhotoClick,
                    fileCallbacks = fileCallbacks,
                    fileObserverCallbacks = fileObserverCallbacks,
                    outMessageCallbacks = outMessageCallbacks
                )
            }
        }
    }
}
