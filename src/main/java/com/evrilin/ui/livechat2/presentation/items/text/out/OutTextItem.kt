/*
 * Draws an outgoing text message as a Box that holds the reaction-wrapped row and a context menu.
 * One remembered menuExpanded flag links them: the long-click handler sets it, ContextMenu reads
 * it, and the menu item handler receives it as well. The row shows the bubble, an 8dp gap and the
 * avatar. The bubble takes one of two content layouts depending on whether the message has
 * keyboard buttons.
 */
package com.evrilin.ui.livechat2.presentation.items.text.out

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.evrilin.R
import com.evrilin.design.compose.component.contextmenu.ContextMenu
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.ui.livechat2.presentation.items.common.MessageAvatar
import com.evrilin.ui.livechat2.presentation.items.common.MessageReactionLayout
import com.evrilin.ui.livechat2.presentation.items.common.compose.OutMessageCallbacks2
import com.evrilin.ui.livechat2.presentation.items.common.text.TextItemCallbacks
import com.evrilin.ui.livechat2.presentation.items.common.text.TextItemMenu
import com.evrilin.ui.livechat2.presentation.theme.LiveChatTheme

/**
 * Long press on an outgoing text bubble: haptic feedback, then the context menu opens
 * (OutTextItemLongClickOne..Four hand on to this).
 */
internal fun outTextItemOnLongClick(haptic: HapticFeedback, menuExpanded: MutableState<Boolean>) {
    // The haptic pulse fires before the state change, so feedback comes at the moment of the press
    // and not after the menu recomposes.
    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
    // Writing the shared state recomposes the ContextMenu that reads it.
    menuExpanded.value = true
}

/**
 * Outgoing text message row at the end edge: the bubble (text, keyboard buttons, meta) in the bot
 * or outgoing palette, reactions around it, the avatar after it (its error state reports to
 * outMessageCallbacks.onErrorClicked), an info icon in the bubble's top start corner when
 * vs.hasInfoIcon, and a long-press menu whose items go to textCallbacks.onMenuItemClick.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun OutTextItem(
    modifier: Modifier = Modifier,
    vs: OutTextItemVs,
    textCallbacks: TextItemCallbacks,
    outMessageCallbacks: OutMessageCallbacks2,
    onInfoIconClicked: () -> Unit,
) {
    val context = LocalContext.current
    val haptic = LocalHapticFeedback.current
    // The flag survives recomposition and starts closed. This one instance is shared by the
    // long-click handler, ContextMenu and the menu item handler.
    val menuExpanded = remember { mutableStateOf(false) }
    // Keyed on haptic and menuExpanded, so the same handler is reused by the bubble and both
    // content variants until one of those keys changes.
    val onLongClick = remember(haptic, menuExpanded) { OutTextItemLongClickOne(haptic, menuExpanded) }
    // The bot palette is checked first, so a bot message never uses the outgoing colours. The
    // chosen palette colours the bubble, its text, its meta and the reactions background.
    val colors = if (vs.isBotMessage) LiveChatTheme.colors.botMessage else LiveChatTheme.colors.outgoingMessage
    // The text is resolved once per composition and shared by the bubble content and the context
    // menu.
    val text = vs.text.getString(context)

    // CenterEnd pins the row to the end edge of the full-width box.
    Box(
        modifier = modifier.fillMaxWidth().wrapContentHeight(),
        contentAlignment = Alignment.CenterEnd,
    ) {
        MessageReactionLayout(
            modifier = Modifier.wrapContentSize(),
            reactions = vs.reactions,
            reactionsBackgroundColor = colors.background,
        ) {
            // Bottom alignment lines the avatar up with the bubble's lower edge.
            Row(verticalAlignment = Alignment.Bottom, horizontalArrangement = Arrangement.Start) {
                // Modifier order matters here. The outer padding comes before the clip, so the
                // rounded background starts 16dp from the start and 8dp from the top when there is
                // an info icon. The clickable comes before the inner padding, so the ripple covers
                // the whole bubble. widthIn after the inner padding caps the content at 260dp,
                // which makes the bubble at most 284dp wide.
                Box(contentAlignment = Alignment.TopStart) {
                    // The bubble leaves the top start corner free for the info icon.
                    val bubbleModifier = Modifier
                        .padding(
                            start = if (vs.hasInfoIcon) 16.dp else 0.dp,
                            top = if (vs.hasInfoIcon) 8.dp else 0.dp,
                        )
                        .clip(RoundedCornerShape(12.dp))
                        .background(colors.background)
                        .combinedClickable(
                            indication = ripple(bounded = true),
                            interactionSource = remember { MutableInteractionSource() },
                            onClick = textCallbacks.onClick,
                            onLongClick = onLongClick,
                        )
                        .padding(horizontal = 12.dp, vertical = 8.dp)
                        .widthIn(max = 260.dp)
                    val keyboard = vs.keyboard
                    // A null keyboard and an empty keyboard both fall into the no-buttons layout.
                    if (keyboard.isNullOrEmpty()) {
                        OutTextContentNoButtons(
                            modifier = bubbleModifier,
                            text = text,
                            meta = vs.meta,
                            textColor = colors.text,
                            metaTintColor = colors.meta,
                            onTextLongClick = onLongClick,
                            onTextShortcutClick = textCallbacks.onShortcutClick,
                        )
                    } else {
                        // Here keyboard is smart-cast to a non-empty list, and both variants
                        // receive the same modifier and long-click handler.
                        OutTextContentWithButtons(
                            modifier = bubbleModifier,
                            text = text,
                            keyboard = keyboard,
                            meta = vs.meta,
                            textColor = colors.text,
                            metaTintColor = colors.meta,
                            onTextLongClick = onLongClick,
                            onTextShortcutClick = textCallbacks.onShortcutClick,
                        )
                    }
                    // The icon is declared after the bubble, so it draws on top of it at TopStart,
                    // overlapping the corner the bubble padding left free.
                    if (vs.hasInfoIcon) {
                        // The icon has its own clickable, so tapping it triggers onInfoIconClicked
                        // and not the bubble's click or long click.
                        Icon(
                            painter = painterResource(R.drawable.ic_info),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp).clip(RoundedCornerShape(12.dp)).clickable(onClick = onInfoIconClicked),
                            tint = EvriLinTheme.colorPalettes.neutral400,
                        )
                    }
                }
                Spacer(Modifier.size(8.dp))
                // The error handler is rebuilt only when the callbacks or vs change, and it
                // receives the whole item state.
                MessageAvatar(
                    modifier = Modifier.wrapContentSize(),
                    vs = vs.avatar,
                    onErrorClick = remember(outMessageCallbacks, vs) { OutTextItemErrorClick(outMessageCallbacks, vs) },
                )
            }
        }
        // ContextMenu takes the MutableState itself rather than its value, so it shares the exact
        // flag the long-click handler sets.
        ContextMenu(expanded = menuExpanded) {
            // Both textCallbacks and menuExpanded are passed to the menu item handler, which is
            // rebuilt only when either one changes.
            TextItemMenu(
                text = text,
                onClick = remember(textCallbacks, menuExpanded) { OutTextItemMenuItemClick(textCallbacks, menuExpanded) },
            )
        }
    }
}
