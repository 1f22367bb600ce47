/*
 * Shows outgoing image message items in a View-based list by hosting Compose content in each
 * holder. The delegate builds each holder around a new ComposeView and hands it its optional
 * callbacks. The holder draws the item inside the app theme. Image taps pass on the image URL,
 * while cancel and error taps pass on the item id.
 */
package com.evrilin.ui.livechat2.presentation.items.image.out

import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import com.evrilin.design.compose.compatibility.ComposeItemDelegate
import com.evrilin.design.compose.compatibility.ComposeViewHolder
import com.evrilin.design.compose.theme.EvriLinTheme

class OutImageMessageDelegate(
    private val callbacks: OutImageMessageCallbacks? = null,
) : ComposeItemDelegate<OutImageMessageVs, OutImageMessageDelegate.Vh> {

    /**
     * Reports OutImageMessageVs as the item type this delegate handles.
     */
    override fun type() = OutImageMessageVs::class.java

    override fun createHolder(parent: ViewGroup) = Vh(
        ComposeView(parent.context),
        callbacks
    )

    class Vh(
        composeView: ComposeView,
        private val callbacks: OutImageMessageCallbacks?,
    ) : ComposeViewHolder<OutImageMessageVs>(composeView) {

        @Composable
        override fun Content(input: OutImageMessageVs) {
            EvriLinTheme {
                // Every handler uses safe calls, so a null callbacks object or a missing handler
                // makes the tap do nothing.
                OutImageMessageItem(
                    Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                    input,
                    onImageClick = {
                        callbacks?.onImageClicked?.invoke(input.imageMessage.imageUrl)
                    },
                    onCancelLoadingClick = { callbacks?.onCancelLoadClicked?.invoke(input.id) },
                    onSendingErrorClick = { callbacks?.onErrorClicked?.invoke(input.id) }
                )
            }
        }
    }
}
