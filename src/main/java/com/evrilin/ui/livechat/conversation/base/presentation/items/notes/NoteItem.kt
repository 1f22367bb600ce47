/*
 * Renders a chat note as a right-aligned row: a yellow bubble holding a title and the note's text,
 * followed by the sender's avatar, plus a context menu that a long press opens. One remembered
 * boolean is shared by the bubble's long press, the text's long press and the menu, and the share
 * menu's dismiss lambda resets it to false. Shortcut taps in the text and share actions are passed
 * to the given callbacks. A preview draws three notes, one with short text and two with long text.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.notes

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.material3.ripple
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
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageAvatar
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageAvatarVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.menu.MessageContextMenu
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.share.ShareMessageMenu
import com.evrilin.ui.livechat.conversation.base.presentation.items.text.TextMessageContent
import com.evrilin.util.doNothing

/**
 * End arrangement pushes the bubble and avatar to the right edge, and Bottom alignment lines the
 * avatar up with the bubble's lower edge.
 */
@Composable
fun NoteItem(
    modifier: Modifier = Modifier,
    state: NoteItemVs,
    callbacks: NoteItemCallbacks,
) = Row(
    modifier
        .fillMaxWidth()
        .wrapContentHeight(),
    horizontalArrangement = Arrangement.End,
    verticalAlignment = Alignment.Bottom
) {
    // Kept across recompositions of this item and starts false, so the menu is closed when the
    // note first appears.
    val openMenu = remember { mutableStateOf(false) }
    // Width is capped at 260dp so long text wraps. Clipping comes before the click and background
    // modifiers, so both the ripple and the yellow fill follow the 12dp rounded corners.
    Column(
        modifier =
        Modifier
            .widthIn(max = 260.dp)
            .wrapContentSize()
            .clip(RoundedCornerShape(12.dp))
            // Long press opens the share menu; a plain click does nothing
            .combinedClickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onLongClick = { openMenu.value = true },
                onClick = ::doNothing
            )
            .background(EvriLinTheme.colorPalettes.brandedYellow100)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Muted title shown above every note's text.
        Text(
            stringResource(R.string.note_message_title),
            color = EvriLinTheme.colorPalettes.neutral300,
            style = EvriLinTheme.typography.body2
        )

        // 4dp gap between the title and the note text.
        Spacer(Modifier.size(4.dp))

        // The text's own long press sets the same flag, so pressing on the text or on the rest of
        // the bubble opens the same menu.
        TextMessageContent(
            text = state.text,
            meta = state.meta,
            onShortcutClick = callbacks::onTextShortcutClick,
            onLongClick = { openMenu.value = true },
        )
    }

    // 8dp gap between the bubble and the avatar.
    Spacer(modifier = Modifier.size(8.dp))
    MessageAvatar(vs = state.avatar)

    // The menu receives the state holder itself rather than its current value, so it reacts to the
    // flag that either long press sets.
    MessageContextMenu(openMenu) {
        // Receives the numeric message id and the whole callbacks object. The trailing lambda
        // closes the menu by resetting the shared flag.
        ShareMessageMenu(state.messageId, callbacks) {
            openMenu.value = false
        }
    }
}

@Preview
@Composable
fun NoteItemPreview() {
    // Every callback returns Unit, so taps and share actions in the preview do nothing.
    val callbacks = object : NoteItemCallbacks {
        override fun onMessageReplyClick(messageId: String, showRepliedMessage: Boolean) = Unit

        override fun onShareMessageClick(messageId: Long) = Unit

        override fun onTextShortcutClick(shortcut: Shortcut) = Unit

        override fun onOutMessageErrorClick(messageId: String) = Unit
    }

    // The shared state for the three previews. The copies below change only the text.
    val baseState = NoteItemVs(
        messageId = 0,
        avatar = MessageAvatarVs.Bot,
        meta = MessageMetaVs("13:00"),
        id = randomId(),
        text = "Some note text"
    )

    // The theme wrapper is needed so the theme colours and typography used by the notes resolve in
    // the preview.
    EvriLinTheme {
        Column(
            Modifier
                .background(EvriLinTheme.colors.surface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Short text, so the bubble stays narrower than the 260dp cap.
            NoteItem(
                Modifier.padding(horizontal = 16.dp, vertical = 8.dp), baseState, callbacks
            )

            // Long text that wraps over several lines inside the 260dp cap.
            NoteItem(
                Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                baseState.copy(
                    text = "Lorem Ipsum is simply dummy text of the printing and typesetting industry. Lorem Ipsum has been the industry's standard dummy text ever since the 1500s, when an unknown printer took a galley of type and scrambled it to make a type specimen book."
                ), callbacks
            )

            // Long text ending in an ellipsis.
            NoteItem(
                Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                baseState.copy(
                    text = "Lorem Ipsum is simply dummy text of the printing and typesetting industry. Lorem Ipsum has been the industry's standard dummy text ever since the 1500s, when an unknown printer took a galley of type and scrambled it to make a type..."
                ), callbacks
            )
        }
    }
}
