/*
 * Draws an incoming text message as a rounded bubble pinned to the start edge of a full-width row,
 * with an optional quoted reply above the text and reactions attached through
 * MessageReactionLayout. One remembered boolean drives the context menu: a long press on the text
 * sets it, ContextMenu reads it, and each menu section clears it through its onClose. User actions
 * leave the composable only through the InTextMessageCallbacks object, which is passed to the
 * reply, the text content and both menu sections. The preview builds three items covering no
 * reply, a long reply and a short reply.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.evrilin.ui.livechat3.conversation.presentation.items.text.`in`

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evrilin.design.compose.common.annotation.Shortcut
import com.evrilin.design.compose.component.contextmenu.ContextMenu
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.value.getString
import com.evrilin.design.compose.v2.value.toTextValueChars
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageReactionLayout
import com.evrilin.ui.livechat3.conversation.presentation.items.common.menuDividerColor
import com.evrilin.ui.livechat3.conversation.presentation.items.common.reply.MessageReply
import com.evrilin.ui.livechat3.conversation.presentation.items.common.reply.MessageReplyVs
import com.evrilin.ui.livechat3.conversation.presentation.items.common.share.ShareMessageMenu
import com.evrilin.ui.livechat3.conversation.presentation.items.common.text.menu.TextItemMenu
import com.evrilin.ui.livechat3.conversation.presentation.items.text.TextMessageContent
import com.evrilin.util.doNothing

@Composable
fun InTextMessageItem(
    modifier: Modifier = Modifier,
    state: InTextItemVs,
    callbacks: InTextMessageCallbacks,
) {
    // The text is a value that must be resolved with a context, and it is resolved twice: once for
    // display and once for the menu.
    val context = LocalContext.current
    // The open state lives in remember, so it survives recomposition. Both long-press paths below
    // set it to true, and both menu sections set it back to false.
    val menuExpanded = remember { mutableStateOf(false) }
    // fillMaxWidth together with CenterStart places the bubble at the start edge, whatever its own
    // width.
    Box(
        modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        contentAlignment = Alignment.CenterStart,
    ) {
        // The 260.dp cap applies to everything inside, so both the reply quote and the text are
        // limited to that width.
        MessageReactionLayout(
            modifier = Modifier.widthIn(max = 260.dp),
            reactions = state.reactions,
        ) {

            // Remembered so the ripple keeps its pressed state across recompositions.
            val interactionSource = remember { MutableInteractionSource() }

            // clip comes before background so the fill takes the 12.dp rounded shape. With a
            // reply, IntrinsicSize.Max sizes the column to its widest child, so the reply and the
            // text share one width. Without a reply, the column wraps its content.
            Column(
                modifier = Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .background(EvriLinTheme.colorPalettes.neutral100)
                    .then(
                        if (state.reply != null) Modifier.width(IntrinsicSize.Max) else Modifier
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                // Only drawn when a reply exists. The second argument is false, which is the
                // isOuter flag of onMessageReplyClick. There is no bottom padding, so the quote
                // sits directly on the text.
                state.reply?.let { reply ->
                    MessageReply(
                        modifier = Modifier.padding(start = 4.dp, top = 4.dp, end = 4.dp),
                        state = reply,
                        onClick = { callbacks.onMessageReplyClick(reply.id, false) },
                    )
                }
                // Taps are consumed with a ripple but do nothing, and only a long press opens the
                // menu. Padding follows the clickable, so the ripple covers the padded area.
                // fillMaxWidth under a reply stretches the text to the width set by
                // IntrinsicSize.Max.
                TextMessageContent(
                    modifier = Modifier
                        .combinedClickable(
                            interactionSource = interactionSource,
                            indication = rememberRipple(bounded = true),
                            onClick = ::doNothing,
                            onLongClick = { menuExpanded.value = true },
                        )
                        .padding(horizontal = 12.dp, vertical = 8.dp)
                        .then(
                            if (state.reply != null) Modifier.fillMaxWidth() else Modifier.wrapContentWidth()
                        ),
                    text = state.text.getString(context),
                    meta = state.meta,
                    onShortcutClick = callbacks::onTextShortcutClick,
                    onLongClick = { menuExpanded.value = true },
                )
            }
        }
        // ContextMenu is given the state object itself rather than its current value.
        ContextMenu(
            expanded = menuExpanded,
        ) {
            // Receives the same resolved string that is shown in the bubble.
            TextItemMenu(
                text = state.text.getString(context),
                callbacks = callbacks,
                onClose = { menuExpanded.value = false },
            )
            // Separates the text actions from the share action.
            Divider(color = menuDividerColor)
            // Takes the numeric messageId, not the String id of the reply.
            ShareMessageMenu(
                messageId = state.messageId,
                callbacks = callbacks,
                onClose = { menuExpanded.value = false },
            )
        }
    }
}

@Preview
@Composable
fun InTextMessageItemPreview() {
    // Empty implementations of all five callback members, so nothing happens in the preview.
    val callbacks = object : InTextMessageCallbacks {
        override fun onTextShortcutClick(shortcut: Shortcut) {}

        override fun onMessageReplyClick(messageId: String, isOuter: Boolean) {}

        override fun onShareMessageClick(messageId: Long) {}

        override fun onCopyTextClick(text: String) {}

        override fun onCreateCannedResponseClick(text: String) {}
    }
    // Shared by all three items.
    val modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
    // The theme must wrap the content so that EvriLinTheme.colorPalettes resolves. The neutral
    // backdrop sets off the neutral100 bubble.
    EvriLinTheme {
        Column(
            Modifier.background(EvriLinTheme.colorPalettes.neutral),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // No reply and no reactions, so this item takes the wrapContentWidth path.
            InTextMessageItem(
                modifier = modifier,
                state = InTextItemVs(
                    "",
                    messageId = 0L,
                    text = "Hello!".toTextValueChars(),
                    meta = MessageMetaVs(text = "12:33"),
                ),
                callbacks = callbacks,
            )
            // The reply body is far longer than the text, so IntrinsicSize.Max widens the bubble
            // up to the 260.dp cap and the short text stretches to match.
            InTextMessageItem(
                modifier = modifier,
                state = InTextItemVs(
                    "",
                    messageId = 0L,
                    text = "My name is Alex, nice to see you".toTextValueChars(),
                    reactions = "❤️\uD83D\uDE43",
                    meta = MessageMetaVs(text = "12:34"),
                    reply = MessageReplyVs(
                        id = "",
                        sender = "Morgan Reyes",
                        header = "Welcome to our big community, friend!",
                        body = "I have so many ways to help you, including getting you quick and easy auto quote. So what can I do for you?",
                    ),
                ),
                callbacks = callbacks,
            )
            // Both the reply and the text are short, so the shared intrinsic width stays small.
            InTextMessageItem(
                modifier = modifier,
                state = InTextItemVs(
                    "",
                    messageId = 0L,
                    text = "Preview".toTextValueChars(),
                    reactions = "❤️\uD83D\uDE43",
                    meta = MessageMetaVs(text = "12:36"),
                    reply = MessageReplyVs(
                        id = "",
                        sender = "Bot",
                        header = "Welcome",
                        body = "What can I do?",
                    ),
                ),
                callbacks = callbacks,
            )
        }
    }
}
