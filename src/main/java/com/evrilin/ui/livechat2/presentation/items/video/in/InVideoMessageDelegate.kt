/*
 * Binds InVideoMessageVs items to Compose-based holders: createHolder builds a ComposeView and
 * passes it the delegate's callbacks, and Vh draws each item with InVideoMessage and forwards its
 * url to those callbacks.
 */
package com.evrilin.ui.livechat2.presentation.items.video.`in`

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.evrilin.design.compose.compatibility.ComposeItemDelegate
import com.evrilin.design.compose.compatibility.ComposeViewHolder
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.ui.livechat2.presentation.items.video.VideoMessageCallbacks

class InVideoMessageDelegate(
    private val callbacks: VideoMessageCallbacks
) : ComposeItemDelegate<InVideoMessageVs, InVideoMessageDelegate.Vh> {

    override fun createHolder(parent: ViewGroup): Vh {
        // Each holder gets a new ComposeView built from the parent's context, and the view is not
        // added to the parent here.
        val view = ComposeView(parent.context)
        return Vh(view, callbacks)
    }

    /**
     * Reports the item class this delegate handles.
     */
    override fun type(): Class<InVideoMessageVs> {
        return InVideoMessageVs::class.java
    }

    class Vh(composeView: ComposeView, private val callbacks: VideoMessageCallbacks) :
        ComposeViewHolder<InVideoMessageVs>(composeView) {

        @Composable
        override fun Content(input: InVideoMessageVs) {
            // The theme wraps InVideoMessage so the message is drawn with EvriLinTheme.
            EvriLinTheme {
                // A missing url is reported as an empty string
                InVideoMessage(input) { callbacks(it.url ?: "") }
            }
        }

    }
}
