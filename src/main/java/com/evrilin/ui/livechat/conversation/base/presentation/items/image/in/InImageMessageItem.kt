/*
 * Draws an incoming chat image as a full-width box, with the image inside a reaction layout pinned
 * to the bottom-left and a context menu that offers sharing. One remembered boolean links the two
 * parts. A long click on the image sets it to true, which opens the menu. Closing the share menu
 * sets it back to false.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.image.`in`

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageReactionLayout
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.menu.MessageContextMenu
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.share.ShareMessageMenu
import com.evrilin.ui.livechat.conversation.base.presentation.items.image.ImageMessage
import com.evrilin.ui.livechat.conversation.base.presentation.items.image.ImageMessageInternalCallbacks

@Composable
fun InImageMessageItem(
    modifier: Modifier = Modifier,
    state: InImageMessageVs,
    callbacks: InImageMessageCallbacks
) {
    val menuExpanded = remember { mutableStateOf(false) }
    // remember has no keys here, so this wrapper is built once and keeps the callbacks from the
    // first composition. It sends long clicks to the menu state.
    val internalCallbacks = remember {
        ImageMessageInternalCallbacks(
            externalCallbacks = callbacks,
            onLongClick = { menuExpanded.value = true }
        )
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        contentAlignment = Alignment.TopStart
    ) {
        MessageReactionLayout(
            text = state.reactions,
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.BottomStart),
        ) {
            // The image gets the string id, while the share menu below gets the numeric messageId.
            ImageMessage(
                messageId = state.id,
                state = state.imageMessage,
                callbacks = internalCallbacks
            )
        }

        // The menu gets the state object itself, not its value, so it shows whenever a long click
        // has set it.
        MessageContextMenu(
            expanded = menuExpanded,
        ) {
            ShareMessageMenu(
                messageId = state.messageId,
                callbacks = callbacks,
                onClose = { menuExpanded.value = false },
            )
        }
    }
}
