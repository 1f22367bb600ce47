/*
 * Renders one outgoing image message as a full-width row holding the image, an 8 dp gap and the
 * sender avatar, all wrapped by a reaction layout anchored to the bottom end. A single remembered
 * boolean drives the context menu. A long click routed through the internal callbacks sets it to
 * true, and the share menu's dismiss lambda sets it back to false. The external callbacks receive
 * image clicks, replies, error taps on the avatar and share requests. A preview at the end feeds
 * fixed sample state and no-op callbacks.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.image.out

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evrilin.design.compose.component.contextmenu.ContextMenu
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.ui.livechat2.presentation.theme.LiveChatTheme
import com.evrilin.ui.livechat3.conversation.presentation.items.common.ContentLoaderState
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageAvatar
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageAvatarVs
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageReactionLayout
import com.evrilin.ui.livechat3.conversation.presentation.items.common.share.ShareMessageMenu
import com.evrilin.ui.livechat3.conversation.presentation.items.image.ImageMessage
import com.evrilin.ui.livechat3.conversation.presentation.items.image.ImageMessageInternalCallbacks
import com.evrilin.ui.livechat3.conversation.presentation.items.image.ImageMessageVs

@Composable
fun OutImageMessageItem(
    modifier: Modifier = Modifier,
    state: OutImageMessageVs,
    callbacks: OutImageMessageCallbacks,
) {
    // The long-click handler and the context menu both read and write this one visibility flag.
    val contextMenuState = remember { mutableStateOf(false) }
    // Remembered with no keys, so it keeps the callbacks object passed on the first composition
    // and is not rebuilt on recomposition.
    val internalCallbacks = remember {
        ImageMessageInternalCallbacks(
            externalCallbacks = callbacks,
            onLongClick = { contextMenuState.value = true },
        )
    }

    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        MessageReactionLayout(
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.BottomEnd),
            reactions = state.reactions,
            reactionsBackgroundColor = LiveChatTheme.colors.botMessage.background,
        ) {
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Bottom) {
                // The image gets the string id, while the share menu below gets the numeric
                // messageId.
                ImageMessage(Modifier, state.id, state.imageMessage, internalCallbacks)
                Spacer(modifier = Modifier.size(8.dp))
                MessageAvatar(
                    modifier = Modifier.wrapContentSize(),
                    state = state.avatar,
                    onErrorClick = { callbacks.onOutMessageErrorClick(state.id) }
                )
            }
        }

        // The menu reads contextMenuState, so it opens once a long click sets the flag to true.
        ContextMenu(contextMenuState) {

            // contextMenuState is itself remembered, so this key never changes and the same
            // dismiss lambda is reused across recompositions of the menu content.
            val onDismiss = remember(contextMenuState) { { contextMenuState.value = false } }
            ShareMessageMenu(
                state.messageId,
                callbacks,
                onDismiss,
            )
        }
    }
}

@Preview
@Composable
fun OutImageMessageItemPreview() {
    // All four callbacks are no-ops, which is enough to satisfy the interface for the preview.
    val callbacks = object : OutImageMessageCallbacks {
        override fun onImageClick(url: String) {}

        override fun onMessageReplyClick(messageId: String, isReply: Boolean) {}

        override fun onOutMessageErrorClick(messageId: String) {}

        override fun onShareMessageClick(messageId: Long) {}
    }
    EvriLinTheme {
        Box(modifier = Modifier
            .background(EvriLinTheme.colorPalettes.neutral_0d7)
            .padding(8.dp)) {
            OutImageMessageItem(
                state = OutImageMessageVs(
                    id = "",
                    messageId = 0L,
                    isBotMessage = false,
                    reactions = "\u2764\uFE0F\uD83D\uDE43",
                    avatar = MessageAvatarVs.Bot,
                    imageMessage = ImageMessageVs(
                        imageUrl = "",
                        imageWidth = 4000,
                        imageHeight = 400,
                        meta = MessageMetaVs(
                            text = "12:36",
                        ),
                        loadingState = ContentLoaderState.Loading
                    )
                ),
                callbacks = callbacks
            )
        }
    }
}
