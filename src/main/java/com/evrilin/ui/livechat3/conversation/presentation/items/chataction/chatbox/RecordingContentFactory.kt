/*
 * Builds a ChatBoxView's recording content by hosting RecordingContent in a themed ComposeView and
 * returns the view with its observable state.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.chataction.chatbox

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.ui.livechat3.conversation.presentation.items.chataction.messagefield.MessageFieldVs

internal class RecordingContentFactory(
    private val vs: MessageFieldVs.RecordingVs,
    private val view: ChatBoxView,
) : () -> ChatBoxView.ContentState.Recording {
    override fun invoke(): ChatBoxView.ContentState.Recording {
        // Returning this state inside Recording lets a later write to it recompose
        // RecordingContent without building a new view.
        val vsState = mutableStateOf(vs)
        val composeView = ComposeView(view.context).apply {
            // Frees the composition when the view is detached from its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            setContent {
                EvriLinTheme {
                    RecordingContent(vsState)
                }
            }
        }
        return ChatBoxView.ContentState.Recording(vsState, composeView)
    }
}
