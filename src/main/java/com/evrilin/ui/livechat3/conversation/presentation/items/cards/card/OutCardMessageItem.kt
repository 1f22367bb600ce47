/*
 * Draws one outgoing card message: the card and the sender avatar sit side by side at the end edge
 * of a full-width box, wrapped in a reaction layout, with a long-press context menu that offers
 * share actions. One remembered menuExpanded state ties the parts together: a long press sets it
 * true, ContextMenu reads it, and the menu's onClose sets it false. The same callbacks object goes
 * to the card, the avatar's error click and the share menu. The file-level suppression lets
 * deprecation-error APIs used here still compile.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.evrilin.ui.livechat3.conversation.presentation.items.cards.card

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evrilin.data.api.dto.ImageSizeDto
import com.evrilin.design.compose.immutableListOf
import com.evrilin.design.compose.common.annotation.Shortcut
import com.evrilin.design.compose.component.contextmenu.ContextMenu
import com.evrilin.domain.entity.CardImageAR
import com.evrilin.ui.livechat2.presentation.theme.LiveChatTheme
import com.evrilin.ui.livechat3.conversation.presentation.items.cards.base.ObraVio
import com.evrilin.ui.livechat3.conversation.presentation.items.cards.base.ObraVio.CardImageVs
import com.evrilin.ui.livechat3.conversation.presentation.items.cards.base.Card
import com.evrilin.ui.livechat3.conversation.presentation.items.cards.base.OutCardMessageCallbacks
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageAvatar
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageReactionLayout
import com.evrilin.ui.livechat3.conversation.presentation.items.common.share.ShareMessageMenu
import com.evrilin.util.doNothing

@Composable
internal fun OutCardMessageItem(
    modifier: Modifier = Modifier,
    state: OutCardMessageVs,
    callbacks: OutCardMessageCallbacks,
) {
    // The MutableState object itself is passed to ContextMenu and captured by both closers, so the
    // open and close paths always act on the same flag across recompositions.
    val menuExpanded = remember { mutableStateOf(false) }
    // BottomEnd alignment pushes the outgoing message to the end edge, and the menu is anchored in
    // the same box.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        contentAlignment = Alignment.BottomEnd,
    ) {
        // Reactions may be null, as the preview shows. The long-click and close lambdas are
        // remembered and keyed on menuExpanded, so their identity stays stable unless the state
        // object changes. onClick is ::doNothing, so a plain tap still shows the ripple but has no
        // effect.
        MessageReactionLayout(
            modifier = Modifier
                .wrapContentSize()
                .combinedClickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = rememberRipple(bounded = true),
                    // Long press opens the context menu
                    onLongClick = remember(menuExpanded) { { menuExpanded.value = true } },
                    onClick = ::doNothing,
                ),
            reactions = state.reactions,
            reactionsBackgroundColor = LiveChatTheme.colors.botMessage.background,
        ) {
            // Bottom alignment keeps the avatar level with the bottom of a card that may be taller
            // than it, and the 8dp spacer separates the two.
            Row(verticalAlignment = Alignment.Bottom) {
                Card(state = state.obraVio, callbacks = callbacks)
                Spacer(modifier = Modifier.size(8.dp))
                // An error click reports state.id, a String, while the share menu receives
                // state.messageId, a Long, so the two actions use different identifiers for the
                // same message.
                MessageAvatar(
                    modifier = Modifier.wrapContentSize(),
                    state = state.avatar,
                    onErrorClick = { callbacks.onOutMessageErrorClick(state.id) },
                )
            }
        }
        // The menu sits outside MessageReactionLayout, as a sibling in the Box, so its content is
        // composed only through ContextMenu and does not affect the row's layout.
        ContextMenu(
            expanded = menuExpanded,
            content = {
                ShareMessageMenu(
                    messageId = state.messageId,
                    callbacks = callbacks,
                    onClose = remember(menuExpanded) { { menuExpanded.value = false } },
                )
            }
        )
    }
}

@Preview
@Composable
fun OutCardMessageItemPreview() {
    // The sample state is built inside remember, so preview recompositions reuse one instance
    // instead of rebuilding the nested card, image and meta values.
    val state = remember {
        OutCardMessageVs(
            id = "1",
            messageId = 0,
            reactions = null,
            obraVio = ObraVio(
                messageId = 0,
                title = "Lorem Ipsum is simply dummy text of the printing and typesetting industry.",
                subTitle = "It is a long established fact that a reader will be distracted by the readable content of a page when looking at its layout. The point of using Lorem Ipsum is that it has a more-or-less normal distribution of letters, as opposed to using 'Content here, content here', making it look like readable English. ",
                keyboard = immutableListOf(
                    "First",
                    "Second",
                    "Third",
                ),
                image = CardImageVs(
                    url = "https://picsum.photos/200/300",
                    size = ImageSizeDto(
                        width = 600,
                        height = 338,
                        size = 100000,
                    ),
                    aspectRatio = CardImageAR.Horizontal,
                ),
                meta = MessageMetaVs(
                    text = "4:20 PM",
                )
            ),
            avatar = null,
        )
    }
    // Every callback is a no-op, so clicks in the preview change nothing except the menu's own
    // expanded flag.
    OutCardMessageItem(
        state = state,
        callbacks = object : OutCardMessageCallbacks {

            // These overrides cover each member the preview needs from OutCardMessageCallbacks;
            // adding a member to that interface makes this anonymous object fail to compile until
            // it is implemented here.
            override fun onTextShortcutClick(shortcut: Shortcut) = doNothing()

            override fun onMessageReplyClick(messageId: String, isReply: Boolean) = doNothing()
            override fun onShareMessageClick(messageId: Long) = doNothing()
            override fun onOutMessageErrorClick(messageId: String) = doNothing()
            override fun onCopyTextClick(text: String) = doNothing()
            override fun onCreateCannedResponseClick(text: String) = doNothing()
        }
    )
}
