/*
 * Draws one incoming file message as a rounded bubble that is at most 260dp wide, with reactions
 * around it and a share menu that opens on long press. While the item is in composition, it asks
 * the callbacks to start observing the file's load state, and it asks them to stop when the item
 * leaves. The menu's open flag is created here and shared by the long-press handler and the menu's
 * close action. The preview function renders one sample item under a chat theme, using callbacks
 * that do nothing.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.evrilin.ui.livechat3.conversation.presentation.items.file.`in`

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.evrilin.common.android.download.domain.FileLoadState
import com.evrilin.design.compose.component.contextmenu.ContextMenu
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.ui.livechat2.presentation.theme.LiveChatTheme
import com.evrilin.ui.livechat2.presentation.theme.WhatsappLiveChatColors
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageReactionLayout
import com.evrilin.ui.livechat3.conversation.presentation.items.common.share.ShareMessageMenu
import com.evrilin.ui.livechat3.conversation.presentation.items.file.FileMessage
import com.evrilin.ui.livechat3.conversation.presentation.items.file.FileVs
import com.evrilin.util.doNothing

@Composable
fun InFileMessageItem(
    modifier: Modifier = Modifier,
    state: InFileMessageVs,
    callbacks: InFileMessageCallbacks
) {
    // The effect is keyed only on state.id, so onDispose reports the url captured when the effect
    // started. A new url under the same id does not restart observation.
    DisposableEffect(state.id) {
        callbacks.onStartObserveFile(state.id, state.fileState.loadState.url, state.fileState.name)
        onDispose { callbacks.onStopObserveFile(state.id, state.fileState.loadState.url) }
    }
    // This is the one source of truth for the context menu. A long press sets it to true,
    // ContextMenu reads it, and ShareMessageMenu's onClose sets it back to false.
    val menuExpanded = remember { mutableStateOf(false) }

    Box(modifier.fillMaxWidth()) {
        // The interaction source is remembered so the ripple's press state survives recomposition.
        val source = remember { MutableInteractionSource() }
        // Tap is wired to doNothing, so a tap only shows the bounded ripple. Only a long press
        // changes state.
        MessageReactionLayout(
            Modifier
                .widthIn(max = 260.dp)
                .combinedClickable(
                    interactionSource = source,
                    indication = rememberRipple(bounded = true),
                    onClick = ::doNothing,
                    onLongClick = { menuExpanded.value = true }
                ),
            reactions = state.reactions,
            reactionsBackgroundColor = LiveChatTheme.colors.incomingMessage.background
        ) {
            // The same callbacks object is passed down, so FileMessage can trigger download,
            // cancel and open actions through it. The clip comes before the background so the fill
            // takes the 12dp rounded shape.
            FileMessage(
                Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .background(LiveChatTheme.colors.incomingMessage.background)
                    .padding(start = 10.dp, top = 8.dp, end = 12.dp, bottom = 8.dp),
                fileState = state.fileState,
                meta = state.meta,
                callbacks = callbacks
            )
        }

        // The menu is placed inside the same Box as the bubble, and its visibility is driven
        // entirely by menuExpanded.
        ContextMenu(menuExpanded) {
            ShareMessageMenu(
                messageId = state.messageId,
                callbacks = callbacks,
                onClose = { menuExpanded.value = false },
            )
        }
    }
}

/**
 * The sample item renders without any live observer or download.
 */
@Composable
fun InFileMessageItemPreview() {
    // Every callback returns Unit, so pressing buttons in the preview has no effect.
    val callbacks = object : InFileMessageCallbacks {
        override fun onStartObserveFile(messageId: String, fileUrl: String, fileName: String) = Unit
        override fun onStopObserveFile(messageId: String, fileUrl: String) = Unit
        override fun onCancelDownloadFileClick(url: String, fileName: String) = Unit
        override fun onDownloadFileClick(url: String, fileName: String) = Unit
        override fun onOpenFileClick(uri: String) = Unit
        override fun onCancelUploadFileClick(messageId: String) = Unit
        override fun onMessageReplyClick(messageId: String, isReply: Boolean) = Unit
        override fun onShareMessageClick(messageId: Long) = Unit
    }

    LiveChatTheme(WhatsappLiveChatColors) {
        Box(Modifier.background(EvriLinTheme.colorPalettes.neutral).fillMaxWidth()) {
            // The sample file is half downloaded (progress 0.5), so the preview shows the progress
            // state.
            InFileMessageItem(
                state = InFileMessageVs(
                    id ="",
                    messageId = 0L,
                    reactions = "❤️🙃",
                    meta = MessageMetaVs(text = "12:00"),
                    fileState = FileVs("",
                        "dummy.pdf",
                        "PDF",
                        size = 123456,
                        loadState = FileLoadState.DownloadingWithProgress("", progress = .5f)
                    )
                ),
                callbacks = callbacks
            )
        }
    }
}
