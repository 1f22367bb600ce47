/*
 * Builds the chat box's recording content on each call. It wraps the given recording view state in
 * Compose state and hosts RecordingContent in a new ComposeView, then returns both together.
 */
package com.evrilin.ui.livechat2.presentation.items.chataction.chatbox

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.evrilin.ui.livechat2.presentation.items.chataction.messagefield.MessageFieldVs

internal class RecordingContentState(
  private val recordingVs: MessageFieldVs.RecordingVs,
  private val chatBoxView: ChatBoxView
) : () -> ChatBoxView.ContentState.Recording {

  override fun invoke(): ChatBoxView.ContentState.Recording {
    // RecordingContent receives the state holder itself, not its value, so later writes to it
    // reach the composition.
    val mutableState = mutableStateOf(recordingVs)
    val view = ComposeView(chatBoxView.context).apply {
      // The composition is disposed when this view detaches from its window.
      setViewCompositionStrategy(
        ViewCompositionStrategy.DisposeOnDetachedFromWindow
      )

      setContent {
        RecordingContent(mutableState)
      }
    }

    return ChatBoxView.ContentState.Recording(mutableState, view)
  }
}
