/*
 * Draws an incoming image message inside its reaction layout, with a share menu that opens from
 * the image. One remembered boolean links the two: the image's long click sets it true, and the
 * share menu's dismiss lambda sets it false.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.image.`in`

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.evrilin.design.compose.component.contextmenu.ContextMenu
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageReactionLayout
import com.evrilin.ui.livechat3.conversation.presentation.items.common.share.ShareMessageMenu
import com.evrilin.ui.livechat3.conversation.presentation.items.image.ImageMessage
import com.evrilin.ui.livechat3.conversation.presentation.items.image.ImageMessageInternalCallbacks

@Composable
fun InImageMessageItem(
    modifier: Modifier = Modifier,
    state: InImageMessageVs,
    callbacks: InImageMessageCallbacks
) {
    // Kept across recompositions and passed to ContextMenu. It starts false, so the menu is closed
    // on first show.
    val menuExpanded = remember { mutableStateOf(false) }
    // A long click on the image opens the share menu.
    val internalCallbacks = remember {
        // remember has no key, so this wrapper is built once and keeps wrapping the callbacks from
        // the first composition.
        ImageMessageInternalCallbacks(callbacks, { menuExpanded.value = true })
    }
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        contentAlignment = Alignment.TopStart
    ) {
        MessageReactionLayout(
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.BottomStart),
            reactions = state.reactions
        ) {
            ImageMessage(
                messageId = state.id,
                state = state.imageMessage,
                callbacks = internalCallbacks
            )
        }
        ContextMenu(menuExpanded) {
            // Gets messageId, the Long, rather than the String id. It also gets the plain
            // callbacks, not the wrapper, and a lambda that closes the menu.
            ShareMessageMenu(
                state.messageId,
                callbacks,
                { menuExpanded.value = false }
            )
        }
    }
}
