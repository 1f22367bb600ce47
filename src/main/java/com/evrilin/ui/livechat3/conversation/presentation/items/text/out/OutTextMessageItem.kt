/*
 * Draws one outgoing text message as a rounded bubble with reactions, an avatar beside it and a
 * long-press context menu, plus a reusable button chip and a preview. OutTextMessageItem picks
 * bubble colors from the bot flag and chooses between two content composables depending on whether
 * the message carries a keyboard. Both content variants get the same bubble modifier. One
 * remembered Boolean state links the bubble and the menu: a long press sets it to true, which
 * opens ContextMenu, and each menu section's onClose sets it back to false.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.evrilin.ui.livechat3.conversation.presentation.items.text.out

import androidx.annotation.DrawableRes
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evrilin.design.compose.immutableListOf
import com.evrilin.design.compose.common.annotation.Shortcut
import com.evrilin.design.compose.component.contextmenu.ContextMenu
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.value.getString
import com.evrilin.design.compose.v2.value.toTextValueChars
import com.evrilin.ui.livechat2.presentation.theme.FacebookLiveChatColors
import com.evrilin.ui.livechat2.presentation.theme.InstagramLiveChatColors
import com.evrilin.ui.livechat2.presentation.theme.LiveChatTheme
import com.evrilin.ui.livechat2.presentation.theme.TelegramLiveChatColors
import com.evrilin.ui.livechat2.presentation.theme.WhatsappLiveChatColors
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageAvatar
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageAvatarVs
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageReactionLayout
import com.evrilin.ui.livechat3.conversation.presentation.items.common.menuDividerColor
import com.evrilin.ui.livechat3.conversation.presentation.items.common.share.ShareMessageMenu
import com.evrilin.ui.livechat3.conversation.presentation.items.common.text.menu.TextItemMenu

import java.util.Locale

@Composable
fun OutTextMessageItem(
    modifier: Modifier = Modifier,
    state: OutTextItemVs,
    callbacks: OutTextMessageCallbacks
) {
    // The context resolves state.text into a plain String, both for the bubble content and for the
    // copy and canned-response actions in TextItemMenu.
    val context = LocalContext.current
    // remember keeps this flag across recompositions. The same MutableState object is passed to
    // ContextMenu as expanded, so writing true here opens the menu and writing false closes it.
    val isMenuVisible = remember { mutableStateOf(false) }

    // Bot messages take the botMessage palette and every other message takes outgoingMessage. The
    // chosen background also colors the reactions, so they match the bubble they sit on.
    val chatColors = if (state.isBotMessage) {
        LiveChatTheme.colors.botMessage
    } else {
        LiveChatTheme.colors.outgoingMessage
    }

    // fillMaxWidth combined with CenterEnd pushes the whole message to the trailing edge.
    // ContextMenu is declared inside this same Box, so the menu belongs to this item's layout.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        contentAlignment = Alignment.CenterEnd
    ) {
        // The reactions string and the bubble color go to MessageReactionLayout, and the Row below
        // becomes its content.
        MessageReactionLayout(
            modifier = Modifier.wrapContentSize(),
            reactions = state.reactions,
            reactionsBackgroundColor = chatColors.background
        ) {
            // Bottom alignment keeps the avatar level with the bubble's lower edge as the bubble
            // grows taller with more text or buttons.
            Row(verticalAlignment = Alignment.Bottom) {
                // With the info icon, this gives 8, so the bubble is pushed 8dp down and 16dp to
                // the end. That leaves a free corner at the top start of the TopStart-aligned Box;
                // without the icon, both offsets are 0.
                val infoIconOffset = if (state.hasInfoIcon) 8 else 0

                Box(
                    contentAlignment = Alignment.TopStart
                ) {
                    // Modifier order matters here. The outer padding comes before clip, so the
                    // offset stays transparent. clip comes before background and
                    // combinedClickable, so both the fill and the ripple follow the 12dp corners.
                    // The inner padding comes after the click handler, so the inset is also
                    // touchable. widthIn limits the content to 260dp, so the bubble is at most 260
                    // + 24 = 284dp wide, or 300dp with the 16dp info offset.
                    val internalContentModifier = Modifier
                        .padding(
                            start = if (state.hasInfoIcon) 16.dp else 0.dp,
                            top = infoIconOffset.dp
                        )
                        .clip(RoundedCornerShape(12.dp))
                        .background(color = chatColors.background)
                        .combinedClickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = rememberRipple(bounded = true),
                            onClick = {
                                //do nothing
                            },
                            onLongClick = {
                                isMenuVisible.value = true
                            }
                        )
                        .padding(horizontal = 12.dp, vertical = 8.dp)
                        .widthIn(max = 260.dp)

                    // A null or empty keyboard list selects the plain layout. Both branches
                    // forward a text long-press to the same flag the bubble uses, so pressing the
                    // text or the padding opens the same menu.
                    if (state.keyboard.isNullOrEmpty()) {
                        OutTextContentNoButtons(
                            modifier = internalContentModifier,
                            text = state.text.getString(context),
                            meta = state.meta,
                            textColor = chatColors.text,
                            metaTintColor = chatColors.meta,
                            onTextLongClick = { isMenuVisible.value = true },
                            onTextShortcutClick = callbacks::onTextShortcutClick
                        )
                    } else {
                        // In this branch the keyboard has at least one entry. Text shortcuts are
                        // passed straight to the caller's callbacks rather than handled here.
                        OutTextContentWithButtons(
                            modifier = internalContentModifier,
                            text = state.text.getString(context),
                            keyboard = state.keyboard,
                            meta = state.meta,
                            textColor = chatColors.text,
                            metaTintColor = chatColors.meta,
                            onTextLongClick = {
                                isMenuVisible.value = true
                            },
                            onTextShortcutClick = callbacks::onTextShortcutClick
                        )
                    }
                }

                // An 8dp gap sits between the bubble and the avatar.
                Spacer(modifier = Modifier.size(8.dp))

                // The error tap reports the String state.id. The share menu below uses the numeric
                // messageId instead, so the two actions identify the message by different fields.
                MessageAvatar(
                    modifier = Modifier.wrapContentSize(),
                    state = state.avatar,
                    onErrorClick = { callbacks.onOutMessageErrorClick(state.id) }
                )
            }
        }

        // The menu lists the text actions, then a divider, then the share actions. Because each
        // section gets its own onClose that clears the flag, picking an item in either section
        // dismisses the whole menu.
        ContextMenu(
            expanded = isMenuVisible
        ) {
            // This section receives the resolved text, not the raw text value, along with the full
            // callbacks object.
            TextItemMenu(
                text = state.text.getString(context),
                callbacks = callbacks,
                onClose = {
                    isMenuVisible.value = false
                }
            )

            Divider(color = menuDividerColor)

            // This section is keyed by the Long messageId, which matches the Long parameter of
            // onShareMessageClick.
            ShareMessageMenu(
                messageId = state.messageId,
                callbacks = callbacks,
                onClose = {
                    isMenuVisible.value = false
                }
            )
        }
    }
}

/**
 * Draws a centered, single-line uppercase label with an optional leading icon on a neutral
 * background with 8dp rounded corners, at least 36dp tall. The icon and label share the
 * brandedBlue300 tint, and a null icon id draws only the label.
 */
@Composable
fun OutMessageButton(
    modifier: Modifier = Modifier,
    text: String,
    @DrawableRes
    icon: Int? = null
) {
    // The background takes its shape directly and comes before padding, so the 12dp by 8dp inset
    // lies inside the colored area. heightIn sets only a minimum, so a taller label still fits.
    Box(
        modifier = modifier
            .heightIn(min = 36.dp)
            .background(color = EvriLinTheme.colorPalettes.neutral, shape = RoundedCornerShape(8.dp))
            .padding(horizontal = 12.dp, vertical = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When there is no icon, the spacer is skipped as well, so the label alone stays
            // centered in the Row.
            if (icon != null) {
                Icon(
                    painter = painterResource(id = icon),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = EvriLinTheme.colorPalettes.brandedBlue300
                )

                Spacer(modifier = Modifier.size(8.dp))
            }

            // The label is uppercased with the device's default locale, so "First button" shows as
            // "FIRST BUTTON", and casing follows that locale's rules. Longer labels are cut to one
            // line with an ellipsis.
            Text(
                text = text.uppercase(Locale.getDefault()),
                color = EvriLinTheme.colorPalettes.brandedBlue300,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = EvriLinTheme.typography.button
            )
        }
    }
}

/**
 * Shows four variants, each under a different chat color theme: a plain message with an error
 * avatar, a message with reactions and a loading avatar, a bot message with three keyboard
 * buttons, and a bot message with the info offset.
 */
@Preview
@Composable
fun OutTextMessageItemPreview() {
    // Every callback is a no-op, because the preview only needs the layout and never reacts to
    // taps.
    val callbacks = object : OutTextMessageCallbacks {
        override fun onOutMessageErrorClick(messageId: String) = Unit
        override fun onMessageReplyClick(messageId: String, isReply: Boolean) = Unit
        override fun onCopyTextClick(text: String) = Unit
        override fun onShareMessageClick(id: Long) = Unit
        override fun onCreateCannedResponseClick(text: String) = Unit
        override fun onTextShortcutClick(shortcut: Shortcut) = Unit
    }

    // One shared modifier gives every previewed item the same spacing inside the column.
    val modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)

    EvriLinTheme {
        Column(
            modifier = Modifier.background(EvriLinTheme.colorPalettes.neutral)
        ) {
            LiveChatTheme(FacebookLiveChatColors) {
                OutTextMessageItem(
                    modifier = modifier,
                    state = OutTextItemVs(
                        id = "",
                        meta = MessageMetaVs(text = "12:33"),
                        messageId = 0,
                        isBotMessage = false,
                        avatar = MessageAvatarVs.Error,
                        text = "Hello!".toTextValueChars()
                    ),
                    callbacks = callbacks
                )
            }

            LiveChatTheme(InstagramLiveChatColors) {
                OutTextMessageItem(
                    modifier = modifier,
                    state = OutTextItemVs(
                        id = "",
                        reactions = "\u2764\uFE0F\uD83D\uDE43",
                        meta = MessageMetaVs(text = "12:34"),
                        messageId = 0,
                        isBotMessage = false,
                        avatar = MessageAvatarVs.Loading,
                        text = "My name is Alex, nice to see you".toTextValueChars()
                    ),
                    callbacks = callbacks
                )
            }

            LiveChatTheme(TelegramLiveChatColors) {
                // A non-empty list sends this item down the OutTextContentWithButtons branch, and
                // the third label is long enough to test a wide keyboard.
                val keyboard = immutableListOf("First button", "Second button", "Third button with long text")

                OutTextMessageItem(
                    modifier = modifier,
                    state = OutTextItemVs(
                        id = "",
                        reactions = "\u2764\uFE0F\uD83D\uDE43",
                        meta = MessageMetaVs(text = "12:36"),
                        messageId = 0,
                        isBotMessage = true,
                        avatar = MessageAvatarVs.Bot,
                        text = "I can also add some buttons to this message user@mail.example".toTextValueChars(),
                        keyboard = keyboard
                    ),
                    callbacks = callbacks
                )
            }

            // hasInfoIcon is set only here, so this is the variant that shows the 16dp start and
            // 8dp top bubble offset.
            LiveChatTheme(WhatsappLiveChatColors) {
                OutTextMessageItem(
                    modifier = modifier,
                    state = OutTextItemVs(
                        id = "",
                        reactions = "\u2764\uFE0F\uD83D\uDE43",
                        meta = MessageMetaVs(text = "12:37"),
                        messageId = 0,
                        isBotMessage = true,
                        avatar = MessageAvatarVs.Bot,
                        text = "I create Live Chat using Jetpack Compose and type some text for item preview".toTextValueChars(),
                        hasInfoIcon = true
                    ),
                    callbacks = callbacks
                )
            }
        }
    }
}
