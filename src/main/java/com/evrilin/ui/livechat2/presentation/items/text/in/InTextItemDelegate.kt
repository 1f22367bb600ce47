/*
 * Connects InTextItemVs to a Compose-based list. createHolder builds a ComposeView and passes it
 * to Vh along with the shared callbacks and reply handler. Vh's Content then renders InTextItem
 * for each InTextItemVs it is given. type() reports InTextItemVs as the class this delegate
 * handles.
 */
package com.evrilin.ui.livechat2.presentation.items.text.`in`

import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import com.evrilin.design.compose.compatibility.ComposeItemDelegate
import com.evrilin.design.compose.compatibility.ComposeViewHolder
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.ui.livechat2.presentation.items.common.text.TextItemCallbacks

class InTextItemDelegate(
    private val callbacks: TextItemCallbacks,
    private val onReplyClick: (String) -> Unit,
) : ComposeItemDelegate<InTextItemVs, InTextItemDelegate.Vh> {

    /**
     * Each call creates a new ComposeView from the parent's context; this method does not add the
     * view to parent.
     */
    override fun createHolder(parent: ViewGroup): Vh {
        val composeView = ComposeView(parent.context)
        return Vh(composeView, callbacks, onReplyClick)
    }

    class Vh(
        composeView: ComposeView,
        private val callbacks: TextItemCallbacks,
        private val onReplyClick: (String) -> Unit,
    ) : ComposeViewHolder<InTextItemVs>(composeView) {

        /**
         * EvriLinTheme wraps the item so InTextItem renders with the app theme.
         */
        @Composable
        override fun Content(input: InTextItemVs) {
            EvriLinTheme {
                // Every item gets 16dp horizontal and 4dp vertical padding, and all bound states
                // share the same callbacks and onReplyClick instances.
                InTextItem(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                    state = input,
                    callbacks = callbacks,
                    onReplyClick = onReplyClick,
                )
            }
        }
    }

    override fun type(): Class<InTextItemVs> = InTextItemVs::class.java
}
