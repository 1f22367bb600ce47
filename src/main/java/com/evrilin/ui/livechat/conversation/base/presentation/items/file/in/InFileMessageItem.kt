/*
 * Draws an incoming file message bubble in the live chat conversation and opens a share menu on
 * long press. While the item is in composition, it asks the host through the callbacks to start
 * watching the file's load state, and it asks to stop when the item leaves or its id changes. The
 * file content sits inside MessageReactionLayout. FileMessage and ShareMessageMenu both get the
 * same callbacks object, so one InFileMessageCallbacks implementation handles download, open,
 * share and observation. A preview renders the item with empty callbacks and a download at half
 * progress.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.file.`in`

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evrilin.common.android.download.domain.FileLoadState
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.ui.livechat.common.presentation.theme.LiveChatTheme
import com.evrilin.ui.livechat.common.presentation.theme.WhatsappLiveChatColors
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageReactionLayout
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.menu.MessageContextMenu
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.share.ShareMessageMenu
import com.evrilin.ui.livechat.conversation.base.presentation.items.file.FileMessage
import com.evrilin.ui.livechat.conversation.base.presentation.items.file.FileVs
import com.evrilin.util.doNothing

@Composable
fun InFileMessageItem(
  modifier: Modifier = Modifier,
  state: InFileMessageVs,
  callbacks: InFileMessageCallbacks
) {
  // Keyed only on state.id, so a new id disposes the old effect before starting a new one. The
  // onDispose lambda keeps the state from when the effect started, so each stop call gets the same
  // id and URL as its start call.
  DisposableEffect(state.id) {
    callbacks.onStartObserveFile(
      messageId = state.id,
      fileUrl = state.fileState.loadState.url,
      fileName = state.fileState.name
    )
    onDispose {
      callbacks.onStopObserveFile(
        messageId = state.id,
        fileUrl = state.fileState.loadState.url
      )
    }
  }
  // This flag is set to true by the long press and set back to false by the menu's onClose, and
  // MessageContextMenu reads it. Because it is remembered, it survives recompositions of the same
  // item.
  val menuExpanded = remember { mutableStateOf(false) }

  Box(modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
    // The bubble is at most 260dp wide. The plain click does nothing, so a tap only shows the
    // ripple and only a long press opens the menu.
    MessageReactionLayout(
      modifier = Modifier
        .widthIn(max = 260.dp)
        .combinedClickable(
          indication = ripple(),
          interactionSource = remember { MutableInteractionSource() },
          onLongClick = { menuExpanded.value = true },
          onClick = ::doNothing
        ),
      text = state.reactions,
      color = LiveChatTheme.colors.incomingMessage.background,
    ) {
      // Modifier order matters here: clipping comes before the background so the fill gets rounded
      // corners, and padding comes after it so the spacing lies inside the coloured area.
      FileMessage(
        modifier = Modifier
          .clip(RoundedCornerShape(12.dp))
          .background(LiveChatTheme.colors.incomingMessage.background)
          .padding(start = 10.dp, end = 12.dp, top = 8.dp, bottom = 8.dp),
        fileState = state.fileState,
        messageMeta = state.meta,
        callbacks = callbacks,
      )
    }
    MessageContextMenu(menuExpanded) {
      // Sharing uses the Long messageId rather than the String id used for file observation,
      // matching the onShareMessageClick(Long) signature.
      ShareMessageMenu(
        messageId = state.messageId,
        onClose = { menuExpanded.value = false },
        callbacks = callbacks
      )
    }
  }
}

@Preview
@Composable
fun InFileMessageItemPreview() {
  // Every callback is empty, so the preview only renders the item and nothing responds to taps.
  val callbacks = object : InFileMessageCallbacks {
    override fun onDownloadFileClick(url: String, fileName: String) {
    }

    override fun onCancelDownloadFileClick(url: String, fileName: String) {
    }

    override fun onOpenFileClick(uri: String) {
    }

    override fun onStartObserveFile(messageId: String, fileUrl: String, fileName: String) {
    }

    override fun onStopObserveFile(messageId: String, fileUrl: String) {
    }

    override fun onShareMessageClick(messageId: Long) {
    }

    override fun onCancelUploadFileClick(messageId: String) {
    }

    override fun onMessageReplyClick(messageId: String, isInternal: Boolean) {
    }
  }
  LiveChatTheme(colors = WhatsappLiveChatColors) {
    Box(Modifier.background(EvriLinTheme.colorPalettes.neutral_0).fillMaxWidth()) {
      // The sample passes a progress of 50.toFloat() / 100, which is 0.5, with empty id and URL
      // strings.
      InFileMessageItem(
        state =
        InFileMessageVs(
          id = "",
          messageId = 0L,
          reactions = "❤️🙃",
          meta = MessageMetaVs("12:00"),
          fileState = FileVs(
            "",
            "dummy.pdf",
            "PDF",
            123456L,
            loadState = FileLoadState.DownloadingWithProgress(
              url = "",
              progress = 50.toFloat() / 100
            ),
          ),
        ),
        callbacks = callbacks
      )
    }
  }
}
