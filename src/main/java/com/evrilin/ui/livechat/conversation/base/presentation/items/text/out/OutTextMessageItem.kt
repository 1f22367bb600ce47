/*
 * Draws an outgoing chat message as a bubble aligned to the trailing edge, with reactions, an
 * avatar and a context menu opened by long press. The view state's keyboard decides which bubble
 * is drawn: a plain text bubble, or one with a row of buttons. OutTextMessageItem takes its bubble
 * colors from LiveChatTheme, using one set for bot messages and another for all other messages. It
 * creates a single menu state and hands it both to the bubble's long-press handlers and to
 * TextMessageContextMenu, so every long press opens the same menu. OutMessageButton draws a
 * rounded, uppercase button label with an optional icon, and the preview shows five variants under
 * different theme color sets.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.text.out

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evrilin.design.compose.common.annotation.Shortcut
import com.evrilin.design.compose.immutableListOf
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.value.getString
import com.evrilin.design.compose.v2.value.toTextValueChars
import com.evrilin.ui.livechat.common.presentation.theme.FacebookLiveChatColors
import com.evrilin.ui.livechat.common.presentation.theme.InstagramLiveChatColors
import com.evrilin.ui.livechat.common.presentation.theme.LiveChatTheme
import com.evrilin.ui.livechat.common.presentation.theme.TelegramLiveChatColors
import com.evrilin.ui.livechat.common.presentation.theme.TikTokLiveChatColors
import com.evrilin.ui.livechat.common.presentation.theme.WhatsappLiveChatColors
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageAvatar
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageAvatarVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageReactionLayout
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.text.menu.TextMessageContextMenu
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.text.menu.rememberTextMessageContextMenuState
import com.evrilin.util.doNothing

import java.util.Locale

/**
 * state supplies the text, meta, reactions, avatar, info-icon flag and optional keyboard.
 * isMenuEnabled reaches the context menu only as canCreateSnippet, so it never turns off the long
 * press itself. callbacks receives text-shortcut clicks, avatar clicks and menu actions.
 */
@Composable
fun OutTextMessageItem(
    modifier: Modifier = Modifier,
    state: OutTextItemVs,
    isMenuEnabled: Boolean,
    callbacks: OutTextMessageCallbacks
) {
    // The context is needed because state.text is a text value, not a String, and it is turned
    // into a String through getString(context).
    val context = LocalContext.current
    // The menu state is remembered, so showMenu calls made from the bubble survive recomposition.
    // TextMessageContextMenu further down reads this same instance.
    val menuState = rememberTextMessageContextMenuState()
    // colors.background is used twice: it fills the bubble and it tints the reaction layout, so
    // the two always match.
    val colors = if (!state.isBotMessage) LiveChatTheme.colors.outgoingMessage
    else LiveChatTheme.colors.botMessage

    // The box fills the full width and aligns its content to CenterEnd, which pushes the bubble to
    // the trailing side. The context menu is placed as a sibling inside this box.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        contentAlignment = Alignment.CenterEnd,
    ) {
        // The reaction layout wraps the whole bubble-and-avatar row and shows state.reactions.
        MessageReactionLayout(
            modifier = Modifier.wrapContentSize(),
            text = state.reactions,
            color = colors.background,
        ) {
            // Bottom alignment keeps the avatar level with the bottom edge of the bubble, however
            // many lines the bubble holds.
            Row(verticalAlignment = Alignment.Bottom) {
                Box(contentAlignment = Alignment.TopStart) {
                    // Leaves room for the info icon in the top start corner
                    val contentTopPadding = if (state.hasInfoIcon) 8.dp else 0.dp
                    // Without the info icon, both offsets are 0 and the bubble sits flush. With
                    // it, the bubble moves 16dp toward the end and 8dp down, leaving that corner
                    // of the TopStart box empty.
                    val contentStartPadding = if (state.hasInfoIcon) 16.dp else 0.dp
                    // The text is resolved once here and passed to whichever branch runs below.
                    val content = state.text.getString(context = context)

                    // A null keyboard and an empty keyboard both take this branch, so buttons
                    // appear only for a non-empty list. In the modifier chain, the outer padding
                    // comes before clip, so the offset stays outside the bubble shape. Clip comes
                    // before background and the click handler, so the fill and the ripple keep to
                    // the 12dp rounded corners. The inner padding comes after the click handler,
                    // so the 12/8dp inner margin is part of the touch area. Bubble width is capped
                    // at 260dp. A short click does nothing, and a long click opens the menu.
                    if (state.keyboard.isNullOrEmpty()) {
                        OutTextContentNoButtons(
                            modifier = Modifier
                                .padding(start = contentStartPadding, top = contentTopPadding)
                                .clip(RoundedCornerShape(12.dp))
                                .background(colors.background)
                                .combinedClickable(
                                    indication = ripple(bounded = true),
                                    interactionSource = remember { MutableInteractionSource() },
                                    onLongClick = { menuState.showMenu() },
                                    onClick = ::doNothing
                                )
                                .padding(horizontal = 12.dp, vertical = 8.dp)
                                .widthIn(max = 260.dp),
                            text = content,
                            meta = state.meta,
                            textColor = colors.text,
                            metaColor = colors.meta,
                            onTextLongClick = { menuState.showMenu() },
                            onTextShortcutClick = callbacks::onTextShortcutClick
                        )
                    } else {
                        // This branch uses the same modifier chain as the plain bubble and also
                        // forwards the keyboard list. The text's own long-press handler opens the
                        // same menu as a long press on the bubble.
                        OutTextContentWithButtons(
                            modifier = Modifier
                                .padding(start = contentStartPadding, top = contentTopPadding)
                                .clip(RoundedCornerShape(12.dp))
                                .background(colors.background)
                                .combinedClickable(
                                    indication = ripple(bounded = true),
                                    interactionSource = remember { MutableInteractionSource() },
                                    onLongClick = { menuState.showMenu() },
                                    onClick = ::doNothing
                                )
                                .padding(horizontal = 12.dp, vertical = 8.dp)
                                .widthIn(max = 260.dp),
                            text = content,
                            keyboard = state.keyboard,
                            meta = state.meta,
                            textColor = colors.text,
                            metaColor = colors.meta,
                            onTextLongClick = { menuState.showMenu() },
                            onTextShortcutClick = callbacks::onTextShortcutClick
                        )
                    }
                }

                // An 8dp gap separates the bubble from the avatar.
                Spacer(modifier = Modifier.size(8.dp))

                // An avatar click sends state.id, the String id, to onOutMessageErrorClick, not
                // messageId. The lambda is remembered with callbacks and state as keys, so a new
                // one is built only when either of them changes.
                MessageAvatar(
                    modifier = Modifier
                        .wrapContentSize(),
                    vs = state.avatar,
                    onClick = remember(callbacks, state) { { callbacks.onOutMessageErrorClick(state.id) } }
                )
            }
        }
        // The menu receives the unresolved text value together with messageId, and it opens only
        // through the shared menuState.
        TextMessageContextMenu(
            messageId = state.messageId,
            textContent = state.text,
            canCreateSnippet = isMenuEnabled,
            state = menuState,
            callbacks = callbacks
        )
    }
}

/**
 * OutMessageButton is at least 36dp tall, has a neutral background with 8dp rounded corners and
 * inner padding, and centers its content.
 */
@Composable
internal fun OutMessageButton(
    modifier: Modifier = Modifier,
    text: String,
    iconRes: Int? = null,
) {
    Box(
        modifier = modifier
            .heightIn(min = 36.dp)
            .background(
                color = EvriLinTheme.colorPalettes.neutral,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(horizontal = 12.dp, vertical = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        // The row fills the button's width and centers its children, so the icon and label stay
        // centered together when the button is wider than they are.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 8dp spacer is inside this branch, so a button without an icon has no leading
            // gap.
            if (iconRes != null) {
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = EvriLinTheme.colorPalettes.brandedBlue300
                )
                Spacer(Modifier.size(8.dp))
            }

            // The label is uppercased with the device's default locale, which applies that
            // locale's case rules. It is limited to one line and ends with an ellipsis when too
            // long.
            Text(
                text = text.uppercase(Locale.getDefault()),
                color = EvriLinTheme.colorPalettes.brandedBlue300,
                textAlign = TextAlign.Center,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = EvriLinTheme.typography.button
            )
        }
    }
}

/**
 * The preview stacks five outgoing items on a neutral background, each under a different
 * LiveChatTheme color set, to cover the main layout branches.
 */
@Composable
@Preview(showBackground = true)
fun OutTextMessageItemPreview() {
    // The callbacks object implements all six members as no-ops, so the items render with no
    // behavior attached.
    val callbacks = object : OutTextMessageCallbacks {
        override fun onMessageReplyClick(messageId: String, isIncoming: Boolean) = Unit
        override fun onOutMessageErrorClick(messageId: String) = Unit
        override fun onShareMessageClick(messageId: Long) = Unit
        override fun onCopyTextClick(text: String) = Unit
        override fun onCreateCannedResponseClick(text: String) = Unit
        override fun onTextShortcutClick(shortcut: Shortcut) = Unit
    }
    // One shared modifier gives every item 16dp horizontal and 8dp vertical padding.
    val modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
    EvriLinTheme {
        Column(
            Modifier
                .background(EvriLinTheme.colorPalettes.neutral)
        ) {

            // This item is a plain non-bot message with an error avatar. No reactions or keyboard
            // are given, so it takes the no-buttons branch.
            LiveChatTheme(FacebookLiveChatColors) {

                OutTextMessageItem(
                    modifier = modifier,
                    state = OutTextItemVs(
                        id = "",
                        messageId = 0,
                        isBotMessage = false,
                        meta = MessageMetaVs("12:33"),
                        avatar = MessageAvatarVs.Error,
                        text = "Hello!".toTextValueChars()
                    ),
                    isMenuEnabled = true,
                    callbacks = callbacks
                )
            }

            // This item is a non-bot message with a loading avatar and a reactions string.
            LiveChatTheme(InstagramLiveChatColors) {

                OutTextMessageItem(
                    modifier = modifier,
                    state = OutTextItemVs(
                        id = "",
                        messageId = 0,
                        isBotMessage = false,
                        meta = MessageMetaVs("12:34"),
                        avatar = MessageAvatarVs.Loading,
                        reactions = "❤\uFE0F\uD83D\uDE43",
                        text = "My name is Alex, nice to see you".toTextValueChars()
                    ),
                    isMenuEnabled = true,
                    callbacks = callbacks
                )
            }
            // This is the only item with a keyboard, holding three labels, so it takes the
            // OutTextContentWithButtons branch in bot colors.
            LiveChatTheme(TelegramLiveChatColors) {

                OutTextMessageItem(
                    modifier = modifier,
                    state = OutTextItemVs(
                        id = "",
                        messageId = 0,
                        isBotMessage = true,
                        meta = MessageMetaVs("12:36"),
                        avatar = MessageAvatarVs.Bot,
                        reactions = "❤\uFE0F\uD83D\uDE43",
                        text = "I can also add some buttons to this message test@test.com".toTextValueChars(),
                        keyboard = immutableListOf(
                            "First button",
                            "Second button",
                            "Third button with long text"
                        )
                    ),
                    isMenuEnabled = true,
                    callbacks = callbacks
                )
            }

            // This is a bot message with hasInfoIcon set, so its bubble shows the 16dp and 8dp
            // offset.
            LiveChatTheme(WhatsappLiveChatColors) {

                OutTextMessageItem(
                    modifier = modifier,
                    state = OutTextItemVs(
                        id = "",
                        messageId = 0,
                        isBotMessage = true,
                        meta = MessageMetaVs("12:37"),
                        avatar = MessageAvatarVs.Bot,
                        reactions = "❤\uFE0F\uD83D\uDE43",
                        hasInfoIcon = true,
                        text = "I create Live Chat using Jetpack Compose and type some text for item preview".toTextValueChars()
                    ),
                    isMenuEnabled = true,
                    callbacks = callbacks
                )
            }
            // This item has the same text and info icon as the previous one, but as a non-bot
            // message. It shows the outgoingMessage palette with the same offset.
            LiveChatTheme(TikTokLiveChatColors) {

                OutTextMessageItem(
                    modifier = modifier,
                    state = OutTextItemVs(
                        id = "",
                        messageId = 0,
                        isBotMessage = false,
                        meta = MessageMetaVs("12:37"),
                        avatar = MessageAvatarVs.Loading,
                        reactions = "❤\uFE0F\uD83D\uDE43",
                        hasInfoIcon = true,
                        text = "I create Live Chat using Jetpack Compose and type some text for item preview".toTextValueChars()
                    ),
                    isMenuEnabled = true,
                    callbacks = callbacks
                )
            }
        }
    }
}
