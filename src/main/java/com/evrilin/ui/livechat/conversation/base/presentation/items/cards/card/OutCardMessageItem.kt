/*
 * Draws one card message in a live chat conversation, with the card and then the avatar placed at
 * the bottom end of a full-width row, plus a preview. A single remembered flag links the parts: a
 * long press on the bubble sets it, the context menu reads it, and the share menu's close action
 * clears it. The callbacks object is handed unchanged to the card, the avatar click and the share
 * menu. The avatar reports the string id, and the share menu gets messageId.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.cards.card

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evrilin.data.api.dto.ImageSizeDto
import com.evrilin.design.compose.common.annotation.Shortcut
import com.evrilin.design.compose.immutableListOf
import com.evrilin.domain.entity.CardImageAR
import com.evrilin.ui.livechat.common.presentation.theme.LiveChatTheme
import com.evrilin.ui.livechat.conversation.base.presentation.items.cards.base.Card
import com.evrilin.ui.livechat.conversation.base.presentation.items.cards.base.ObraVio
import com.evrilin.ui.livechat.conversation.base.presentation.items.cards.base.OutCardMessageCallbacks
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageAvatar
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageReactionLayout
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.menu.MessageContextMenu
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.share.ShareMessageMenu
import com.evrilin.util.doNothing

/**
 * canCreateSnippet only sets the card's enabled flag. The state supplies the reactions, the card
 * view state, the avatar and two different ids.
 */
@Composable
fun OutCardMessageItem(
    modifier: Modifier = Modifier,
    state: OutCardMessageVs,
    canCreateSnippet: Boolean,
    callbacks: OutCardMessageCallbacks,
) {
    // The menu gets this MutableState object itself, not its current value, so it always sees what
    // the long press or onClose last wrote. It stays false until the first long press.
    val menuExpanded = remember { mutableStateOf(false) }
    // fillMaxWidth with BottomEnd pushes the bubble to the end edge. Because the context menu is a
    // sibling inside this Box, it is positioned relative to the same box.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        contentAlignment = Alignment.BottomEnd,
    ) {
        // The click handling sits on the whole reaction layout, so a long press on the reactions
        // also opens the menu. The ripple is bounded to this layout.
        MessageReactionLayout(
            modifier = Modifier
                .wrapContentSize()
                .combinedClickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = true),
                    // A long press opens the context menu; a plain click does nothing
                    onLongClick = { menuExpanded.value = true },
                    onClick = ::doNothing
                ),
            text = state.reactions,
            color = LiveChatTheme.colors.botMessage.background,
        ) {
            // The card comes first and the avatar second, so the avatar ends up on the outer edge,
            // aligned to the bottom of the card.
            Row(
                verticalAlignment = Alignment.Bottom,
                horizontalArrangement = Arrangement.Start,
            ) {
                Card(
                    vs = state.obraVio,
                    enabled = canCreateSnippet,
                    callbacks = callbacks,
                )
                Spacer(modifier = Modifier.size(8.dp))
                // The avatar click passes state.id, the String form that onOutMessageErrorClick
                // expects, and not the Long messageId.
                MessageAvatar(
                    modifier = Modifier.wrapContentSize(),
                    vs = state.avatar,
                    onClick = { callbacks.onOutMessageErrorClick(state.id) },
                )
            }
        }
        // onClose is the only place shown here that sets the flag back to false.
        MessageContextMenu(
            expanded = menuExpanded,
            content = {
                ShareMessageMenu(
                    messageId = state.messageId,
                    callbacks = callbacks,
                    onClose = { menuExpanded.value = false }
                )
            }
        )
    }
}

@Preview
@Composable
fun OutCardMessageItemPreview() {
    // Every callback is a no-op, so clicks, long-press menu actions and shortcuts in the preview
    // have no effect beyond opening the menu.
    val callbacks = object : OutCardMessageCallbacks {
        override fun onCopyTextClick(text: String) {}
        override fun onCreateCannedResponseClick(text: String) {}
        override fun onMessageReplyClick(messageId: String, found: Boolean) {}
        override fun onOutMessageErrorClick(messageId: String) {}
        override fun onShareMessageClick(messageId: Long) {}
        override fun onTextShortcutClick(shortcut: Shortcut) {}
    }
    // The arguments are passed by position. Every nullable slot is given null, which shows how the
    // item draws without those values.
    val vs = remember {
        OutCardMessageVs(
            "1",
            null,
            0L,
            true,
            null,
            ObraVio(
                messageId = 0L,
                title = "Lorem Ipsum is simply dummy text of the printing and typesetting industry.",
                image = ObraVio.CardImageVs(
                    url = "https://picsum.photos/200/300",
                    size = ImageSizeDto(600, 338, 100_000L),
                    aspectRatio = CardImageAR.Horizontal,
                ),
                keyboard = immutableListOf("First", "Second", "Third"),
                subTitle = "It is a long established fact that a reader will be distracted by the readable content of a page when looking at its layout. The point of using Lorem Ipsum is that it has a more-or-less normal distribution of letters, as opposed to using 'Content here, content here', making it look like readable English. ",
                meta = MessageMetaVs("4:20 PM"),
            ),
            null,
        )
    }
    OutCardMessageItem(
        state = vs,
        canCreateSnippet = true,
        callbacks = callbacks,
    )
}
