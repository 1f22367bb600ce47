/*
 * Draws an outgoing image message in a live chat: the image and an avatar sit in a row, with
 * reactions laid over the row, inside a full-width box. One remembered boolean state controls the
 * context menu and is shared by two writers. The image's extra callback sets it to true, and the
 * share menu's close action sets it back to false. A preview composable renders the item with
 * sample state and no-op callbacks.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.image.out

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
import androidx.compose.ui.unit.dp

import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.ui.livechat.common.presentation.theme.LiveChatTheme
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.ContentLoaderState
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageAvatar
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageAvatarVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageReactionLayout
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.menu.MessageContextMenu
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.share.ShareMessageMenu
import com.evrilin.ui.livechat.conversation.base.presentation.items.image.ImageMessage
import com.evrilin.ui.livechat.conversation.base.presentation.items.image.ImageMessageInternalCallbacks
import com.evrilin.ui.livechat.conversation.base.presentation.items.image.ImageMessageVs

@Composable
fun OutImageMessageItem(
    modifier: Modifier = Modifier,
    state: OutImageMessageVs,
    callbacks: OutImageMessageCallbacks,
) {
    // Remembered so the menu's open flag survives recomposition; the state object itself, not its
    // value, is handed to MessageContextMenu so it can read and react to changes.
    val menuExpanded = remember { mutableStateOf(false) }
    // Built once and reused across recompositions, so the lambda keeps writing to the same
    // menuExpanded state created above.
    val internalCallbacks = remember {
        // The extra callback opens the context menu for this message.
        ImageMessageInternalCallbacks(callbacks) {
            menuExpanded.value = true
        }
    }
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Wraps the image row and is aligned to the box's bottom end; the reactions string is
        // drawn using the bot message background colour from LiveChatTheme.
        MessageReactionLayout(
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.BottomEnd),
            text = state.reactions,
            color = LiveChatTheme.colors.botMessage.background,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom,
            ) {
                // The image is keyed by the string id, while the share menu below uses the numeric
                // messageId; the two identifiers are kept separate in OutImageMessageVs.
                ImageMessage(
                    messageId = state.id,
                    state = state.imageMessage,
                    callbacks = internalCallbacks,
                )
                Spacer(modifier = Modifier.size(8.dp))
                // Tapping the avatar reports the message through onOutMessageErrorClick with the
                // string id, not through the image callbacks.
                MessageAvatar(
                    modifier = Modifier.wrapContentSize(),
                    vs = state.avatar,
                    onClick = {
                        callbacks.onOutMessageErrorClick(state.id)
                    },
                )
            }
        }
        // The menu stays hidden until the image's extra callback sets menuExpanded to true;
        // ShareMessageMenu's onClose is the path that resets it to false.
        MessageContextMenu(
            expanded = menuExpanded,
        ) {
            ShareMessageMenu(
                messageId = state.messageId,
                callbacks = callbacks,
                onClose = {
                    menuExpanded.value = false
                },
            )
        }
    }
}

@Composable
fun OutImageMessageItemPreview() {
    EvriLinTheme {
        Box(
            modifier = Modifier
                .background(EvriLinTheme.colorPalettes.neutral)
                .padding(8.dp)
        ) {
            // The sample image is 4000 by 400, a 10 to 1 aspect ratio, in the Loading state, so
            // the preview shows a very wide image before its content loads; the id and URL are
            // empty.
            OutImageMessageItem(
                state = OutImageMessageVs(
                    id = "",
                    messageId = 0,
                    isBotMessage = false,
                    reactions = "\u2764\uFE0F\uD83D\uDE43",
                    avatar = MessageAvatarVs.Bot,
                    imageMessage = ImageMessageVs(
                        imageUrl = "",
                        imageWidth = 4000,
                        imageHeight = 400,
                        meta = MessageMetaVs(text = "12:36"),
                        loadingState = ContentLoaderState.Loading,
                    ),
                ),
                callbacks = object : OutImageMessageCallbacks {
                    // Every callback is an empty override, so taps in the preview do nothing.
                    override fun onImageClick(url: String) {
                    }

                    override fun onShareMessageClick(messageId: Long) {
                    }

                    override fun onOutMessageErrorClick(messageId: String) {
                    }

                    override fun onMessageReplyClick(
                        messageId: String,
                        found: Boolean,
                    ) {
                    }
                },
            )
        }
    }
}
