/*
 * Draws an incoming text message as a left-aligned chat bubble, at most 260 dp wide, with an
 * optional reply quote above the text and reactions laid out by MessageReactionLayout. A long
 * press on the text opens a context menu. That menu's state is created once per item and is shared
 * by the text's long-click handlers and TextMessageContextMenu. A single callbacks object serves
 * the reply click, the text shortcut clicks and the menu actions. The preview function renders
 * three sample states on a neutral background.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.text.`in`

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
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import com.evrilin.design.compose.common.annotation.Shortcut
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.value.getString
import com.evrilin.design.compose.v2.value.toTextValueChars
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageReactionLayout
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.reply.MessageReply
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.reply.MessageReplyVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.text.menu.TextMessageContextMenu
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.text.menu.rememberTextMessageContextMenuState
import com.evrilin.ui.livechat.conversation.base.presentation.items.text.TextMessageContent
import com.evrilin.util.doNothing

/**
 * Renders one incoming message from its view state; messageMenuEnabled only controls whether the
 * menu offers snippet creation, not whether the menu opens.
 */
@Composable
fun InTextMessageItem(
    modifier: Modifier = Modifier,
    state: InTextItemVs,
    messageMenuEnabled: Boolean,
    callbacks: InTextMessageCallbacks
) {
    // The context is needed because state.text is a text value that is turned into a String with
    // getString before display.
    val context = LocalContext.current
    // The menu state is remembered, so the menu's open or closed status survives recomposition;
    // both long-click paths below call showMenu on this same instance.
    val menuState = rememberTextMessageContextMenuState()
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        contentAlignment = Alignment.CenterStart
    ) {
        // The reactions string is handed to the layout that wraps the bubble, and the 260 dp cap
        // limits the bubble however long the text is.
        MessageReactionLayout(
            modifier = Modifier.widthIn(max = 260.dp),
            text = state.reactions
        ) {
            // With a reply, IntrinsicSize.Max makes the column as wide as its widest child. The
            // text then uses fillMaxWidth to stretch to that width, so a long reply and a short
            // text share one bubble width. Without a reply, the column simply wraps the text.
            Column(
                modifier = Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .background(EvriLinTheme.colorPalettes.neutral100)
                    .then(if (state.reply != null) Modifier.width(IntrinsicSize.Max) else Modifier),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                if (state.reply != null) {
                    // The 4 dp padding on start, top and end insets the quote inside the rounded
                    // bubble, leaving no gap before the text below.
                    MessageReply(
                        modifier = Modifier.padding(start = 4.dp, top = 4.dp, end = 4.dp),
                        state = state.reply,
                        onClick = { callbacks.onMessageReplyClick(state.reply.id, false) }
                    )
                }
                // combinedClickable needs an onClick, so a no-op is passed. A plain tap only shows
                // the ripple, while a long press opens the menu.
                TextMessageContent(
                    modifier = Modifier
                        .combinedClickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(),
                            onLongClick = { menuState.showMenu() },
                            onClick = ::doNothing
                        )
                        .padding(12.dp, 8.dp)
                        .then(if (state.reply != null) Modifier.fillMaxWidth() else Modifier.wrapContentWidth()),
                    text = state.text.getString(context),
                    meta = state.meta,
                    onShortcutClick = callbacks::onTextShortcutClick,
                    onLongClick = { menuState.showMenu() }
                )
            }
        }
        // The menu sits in the outer Box rather than inside the bubble. It receives the unresolved
        // text value together with the message id.
        TextMessageContextMenu(
            state = menuState,
            messageId = state.messageId,
            textContent = state.text,
            canCreateSnippet = messageMenuEnabled,
            callbacks = callbacks
        )
    }
}

@Composable
fun InTextMessageItemPreview() {
    // The no-op callbacks let the preview render without any handler logic.
    val callbacks = object : InTextMessageCallbacks {
        override fun onCreateCannedResponseClick(text: String) {}
        override fun onCopyTextClick(text: String) {}
        override fun onShareMessageClick(messageId: Long) {}
        override fun onMessageReplyClick(messageId: String, found: Boolean) {}
        override fun onTextShortcutClick(shortcut: Shortcut) {}
    }
    val modifier = Modifier.padding(16.dp, 8.dp)
    EvriLinTheme {
        Column(
            modifier = Modifier.background(EvriLinTheme.colorPalettes.neutral),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            InTextMessageItem(
                modifier = modifier,
                state = InTextItemVs(
                    "",
                    0L,
                    text = "Hello!".toTextValueChars(),
                    meta = MessageMetaVs(text = "12:33"),
                ),
                messageMenuEnabled = true,
                callbacks = callbacks
            )
            // This sample has a long reply body and two reactions, which exercises the
            // IntrinsicSize.Max width path.
            InTextMessageItem(
                modifier = modifier,
                state = InTextItemVs(
                    "",
                    0L,
                    text = "My name is Ivan, nice to see you".toTextValueChars(),
                    meta = MessageMetaVs(text = "12:34"),
                    reply = MessageReplyVs(
                        "",
                        "Savannah Ngyen",
                        "Welcome to our big community, friend!",
                        "I have so many ways to help you, including getting you quick and easy auto quote. So what can I do for you?"
                    ),
                    reactions = "❤️🙃"
                ),
                messageMenuEnabled = true,
                callbacks = callbacks
            )
            // This sample pairs short text with a short reply, where the text and the reply decide
            // the bubble width between them.
            InTextMessageItem(
                modifier = modifier,
                state = InTextItemVs(
                    "",
                    0L,
                    text = "Preview".toTextValueChars(),
                    meta = MessageMetaVs(text = "12:36"),
                    reply = MessageReplyVs(
                        "",
                        "Bot",
                        "Welcome",
                        "What can I do?"
                    ),
                    reactions = "❤️🙃"
                ),
                messageMenuEnabled = true,
                callbacks = callbacks
            )
        }
    }
}
