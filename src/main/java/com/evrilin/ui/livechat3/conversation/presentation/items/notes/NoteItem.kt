/*
 * Draws a chat note as a right-aligned bubble with a tinted background, a title line and the
 * message text, with the sender's avatar beside it at the bottom. A single remembered visibility
 * flag is the shared state: a long press on the bubble or on its text sets it, which opens a
 * context menu holding the share actions, and the menu's dismiss lambda clears it. The preview
 * builds one note with empty callbacks and renders it three times with different texts.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.evrilin.ui.livechat3.conversation.presentation.items.notes

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evrilin.R
import com.evrilin.design.base.randomId
import com.evrilin.design.compose.common.annotation.Shortcut
import com.evrilin.design.compose.component.contextmenu.ContextMenu
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageAvatar
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageAvatarVs
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat3.conversation.presentation.items.common.share.ShareMessageMenu
import com.evrilin.ui.livechat3.conversation.presentation.items.text.TextMessageContent
import com.evrilin.util.doNothing

/**
 * Pure rendering from state; every user action leaves through callbacks, except opening and
 * closing the menu, which stays local.
 */
@Composable
fun NoteItem(
    modifier: Modifier = Modifier,
    state: NoteItemVs,
    callbacks: NoteItemCallbacks,
) {
    // Remembered per item, so it resets when the item leaves composition. ContextMenu gets the
    // MutableState object itself rather than its value.
    val isContextMenuVisible = remember { mutableStateOf(false) }

    // End arrangement pushes the bubble and avatar to the right edge, and Bottom alignment lines
    // the avatar up with the bubble's last line however tall the text grows.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Bottom,
    ) {
        // Modifier order matters: clip comes before the clickable so the ripple stays inside the
        // rounded corners, background follows clip so the color fills the rounded shape, and
        // padding is last so the inset sits inside the colored, clickable area. The width cap of
        // 260dp makes long text wrap instead of widening the bubble. The plain click handler does
        // nothing; only the long press has an effect.
        Column(
            modifier = Modifier
                .widthIn(max = 260.dp)
                .wrapContentSize()
                .clip(RoundedCornerShape(12.dp))
                .combinedClickable(
                    indication = rememberRipple(bounded = true),
                    interactionSource = remember { MutableInteractionSource() },
                    onLongClick = { isContextMenuVisible.value = true },
                    onClick = ::doNothing,
                )
                .background(EvriLinTheme.colorPalettes.brandedYellow100)
                .padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.note_message_title),
                color = EvriLinTheme.colorPalettes.neutral300,
                style = EvriLinTheme.typography.body2,
            )
            Spacer(modifier = Modifier.size(4.dp))
            // The text gets the same long-press handler, so a long press on the text opens the
            // same menu as one on the bubble's padding, while shortcut taps go straight to the
            // callbacks.
            TextMessageContent(
                text = state.text,
                meta = state.meta,
                onShortcutClick = callbacks::onTextShortcutClick,
                onLongClick = { isContextMenuVisible.value = true },
            )
        }
        // Fixed 8dp gap between the bubble and the avatar.
        Spacer(modifier = Modifier.size(8.dp))

        MessageAvatar(state = state.avatar)

        // Placed in the Row after the avatar; the trailing lambda passed to ShareMessageMenu is
        // how a chosen action closes the menu.
        ContextMenu(expanded = isContextMenuVisible) {
            ShareMessageMenu(messageId = state.messageId, callbacks = callbacks) { isContextMenuVisible.value = false }
        }
    }
}

@Preview
@Composable
fun NoteItemPreview() {
    // Empty bodies, so tapping or long-pressing in the preview triggers nothing beyond the local
    // menu state.
    val callbacks = object : NoteItemCallbacks {
        override fun onMessageReplyClick(messageId: String, isReplyMessageExists: Boolean) {
        }

        override fun onShareMessageClick(messageId: Long) {
        }

        override fun onOutMessageErrorClick(messageId: String) {
        }

        override fun onTextShortcutClick(shortcut: Shortcut) {
        }
    }
    // messageId is a number here, while the reply and error callbacks take String ids.
    val note = NoteItemVs(
        id = randomId(),
        meta = MessageMetaVs("13:00"),
        messageId = 0,
        avatar = MessageAvatarVs.Bot,
        text = "Some note text",
    )
    EvriLinTheme {
        Column(
            modifier = Modifier.background(EvriLinTheme.colors.surface),
            horizontalAlignment = Alignment.Start,
        ) {
            NoteItem(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                state = note,
                callbacks = callbacks,
            )
            // Same note with a long text, showing wrapping against the 260dp cap.
            NoteItem(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                state = note.copy(
                    text = "Lorem Ipsum is simply dummy text of the printing and typesetting industry. Lorem Ipsum has been the industry's standard dummy text ever since the 1500s, when an unknown printer took a galley of type and scrambled it to make a type specimen book.",
                ),
                callbacks = callbacks,
            )
            // Differs from the previous item only in text, which here ends with a literal ellipsis
            // in the string itself rather than one the layout adds.
            NoteItem(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                state = note.copy(
                    text = "Lorem Ipsum is simply dummy text of the printing and typesetting industry. Lorem Ipsum has been the industry's standard dummy text ever since the 1500s, when an unknown printer took a galley of type and scrambled it to make a type...",
                ),
                callbacks = callbacks,
            )
        }
    }
}
