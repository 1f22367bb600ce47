/*
 * Renders incoming image messages as list items: createHolder wraps a new ComposeView in Vh with
 * the delegate's optional callbacks, and Vh.Content draws each InImageMessageVs inside
 * EvriLinTheme. Tapping the image passes its URL to onImageClicked.
 */
package com.evrilin.ui.livechat2.presentation.items.image.`in`

import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import com.evrilin.design.compose.compatibility.ComposeItemDelegate
import com.evrilin.design.compose.compatibility.ComposeViewHolder
import com.evrilin.design.compose.theme.EvriLinTheme

class InImageMessageDelegate(
    private val callbacks: InImageMessageCallbacks? = null
) : ComposeItemDelegate<InImageMessageVs, InImageMessageDelegate.Vh> {
    class Vh(
        composeView: ComposeView,
        private val callbacks: InImageMessageCallbacks?
    ) : ComposeViewHolder<InImageMessageVs>(composeView) {
        @Composable
        override fun Content(input: InImageMessageVs) {
            EvriLinTheme {
                InImageMessageItem(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                    state = input,
                    onImageClick = {
                        callbacks?.onImageClicked?.invoke(input.imageMessage.imageUrl)
                    }
                )
            }
        }
    }

    /**
     * Reports InImageMessageVs as the item class this delegate handles.
     */
    override fun type() = InImageMessageVs::class.java

    override fun createHolder(parent: ViewGroup): Vh {
        // Each holder gets its own ComposeView, built from the parent's context.
        val view = ComposeView(parent.context)
        return Vh(view, callbacks)
    }
}
