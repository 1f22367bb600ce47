/*
 * Renders one incoming-style text message as a rounded bubble aligned to the start edge, wrapped
 * in MessageReactionLayout with the state's reactions and capped at 260dp wide. An optional quoted
 * reply sits above the text. The only local state is whether the context menu is open: a long
 * press sets it, and dismissing the menu or picking an item clears it. Taps go to
 * callbacks.onClick, shortcut taps to callbacks.onShortcutClick, reply taps to onReplyClick with
 * the reply's id, and chosen menu items to callbacks.onMenuItemClick. A preview shows three
 * variants.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.evrilin.ui.livechat2.presentation.items.text.`in`

import androidx.compose.foundation.ExperimentalFoundationApi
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
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evrilin.design.base.randomId
import com.evrilin.design.compose.component.contextmenu.ContextMenu
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.value.toTextValueChars
import com.evrilin.ui.livechat2.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat2.presentation.items.common.MessageReactionLayout
import com.evrilin.ui.livechat2.presentation.items.common.reply.MessageReply
import com.evrilin.ui.livechat2.presentation.items.common.reply.MessageReplyVs
import com.evrilin.ui.livechat2.presentation.items.common.text.TextItemCallbacks
import com.evrilin.ui.livechat2.presentation.items.common.text.TextItemMenu
import com.evrilin.ui.livechat2.presentation.items.text.TextMessageContent

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun InTextItem(
    modifier: Modifier = Modifier,
    state: InTextItemVs,
    callbacks: TextItemCallbacks,
    onReplyClick: (messageId: String) -> Unit,
) {
    // The text is resolved with getString(context) in two places, in the bubble and in the menu,
    // so both need this context.
    val context = LocalContext.current
    val haptic = LocalHapticFeedback.current
    // This flag is held with plain remember, so it starts false again whenever the item leaves and
    // re-enters composition.
    var isContextMenuShown by remember { mutableStateOf(false) }

    // The Box holds the bubble and the ContextMenu as siblings, so the menu can be placed relative
    // to this item.
    Box(
        modifier = modifier.fillMaxWidth().wrapContentHeight(),
        contentAlignment = Alignment.CenterStart,
    ) {

        MessageReactionLayout(
            modifier = Modifier.widthIn(max = 260.dp),
            reactions = state.reactions,
        ) {

            // With a reply, IntrinsicSize.Max makes the column as wide as its widest child. The
            // text below then uses fillMaxWidth to stretch to the reply's width instead of to the
            // 260dp cap. Without a reply, the text simply wraps its own width.
            Column(
                modifier = Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .background(EvriLinTheme.colorPalettes.neutral100)
                    .then(if (state.reply != null) Modifier.width(IntrinsicSize.Max) else Modifier),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // A null reply means no quote block. The column then keeps its natural width.
                if (state.reply != null) {
                    // The top and side padding insets the quote inside the rounded bubble. Its
                    // click forwards only the reply's id.
                    MessageReply(
                        modifier = Modifier.padding(start = 4.dp, end = 4.dp, top = 4.dp),
                        state = state.reply,
                        onClick = { onReplyClick(state.reply.id) },
                    )
                }

                // The clickable comes before the padding, so the ripple and the touch area cover
                // the padded region too. The long-press action is also passed as
                // TextMessageContent's own onLongClick. Both paths give the same haptic feedback
                // and open the same menu.
                TextMessageContent(
                    modifier = Modifier
                        .combinedClickable(
                            indication = rememberRipple(bounded = true),
                            interactionSource = remember { MutableInteractionSource() },
                            onClick = { callbacks.onClick.invoke() },
                            onLongClick = {
                                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                                isContextMenuShown = true
                            }
                        )
                        .padding(horizontal = 12.dp, vertical = 8.dp)
                        .then(if (state.reply != null) Modifier.fillMaxWidth() else Modifier.wrapContentWidth()),
                    text = state.text.getString(context),
                    meta = state.meta,
                    onShortcutClick = callbacks.onShortcutClick,
                    onLongClick = {
                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                        isContextMenuShown = true
                    }
                )
            }
        }

        // Choosing an item closes the menu before the choice is forwarded. The menu text is read
        // again here, so it always matches what the bubble shows.
        ContextMenu(
            expanded = isContextMenuShown,
            onDismissRequest = { isContextMenuShown = false },
            content = {
                val txt = state.text.getString(context)
                TextItemMenu(
                    text = txt,
                    onClick = {
                        isContextMenuShown = false
                        callbacks.onMenuItemClick(it)
                    }
                )
            },
        )
    }
}

/**
 * Stacks three sample items on the neutral background so the layout branches can be compared side
 * by side.
 */
@Preview(showBackground = true)
@Composable
fun InTextItemPreview() {
    // One shared modifier gives every sample the same 16dp side and 8dp vertical padding.
    val modifier: Modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
    EvriLinTheme {
        Column(
            modifier = Modifier.background(EvriLinTheme.colorPalettes.neutral),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // This sample has no reply and no reactions, so it takes the wrapContentWidth path for
            // the text.
            InTextItem(
                modifier = modifier,
                state = InTextItemVs(
                    id = randomId(),
                    text = "Hello!".toTextValueChars(),
                    meta = MessageMetaVs("12:33"),
                ),
                callbacks = TextItemCallbacks(onShortcutClick = {}),
                onReplyClick = {},
            )

            // This sample has a reply whose lines are much longer than the message. That makes
            // IntrinsicSize.Max size the bubble to the reply, up to the 260dp cap, and the short
            // text stretches to match.
            InTextItem(
                modifier = modifier,
                state = InTextItemVs(
                    id = randomId(),
                    text = "My name is Sam, nice to see you".toTextValueChars(),
                    reactions = "\u2764\uFE0F\uD83D\uDE43",
                    reply = MessageReplyVs(
                        "",
                        "Jordan Lee",
                        "Welcome to our big community, friend!",
                        "I have so many ways to help you, including getting you quick and easy auto quote. So what can I do for you?"
                    ),
                    meta = MessageMetaVs("12:34"),
                ),
                callbacks = TextItemCallbacks(onShortcutClick = {}),
                onReplyClick = {},
            )

            // This sample has a short reply and short text, so the bubble stays narrow even on the
            // reply path.
            InTextItem(
                modifier = modifier,
                state = InTextItemVs(
                    id = randomId(),
                    text = "Preview".toTextValueChars(),
                    reactions = "\u2764\uFE0F\uD83D\uDE43",
                    reply = MessageReplyVs("", "Bot", "Welcome", "What can I do?"),
                    meta = MessageMetaVs("12:36"),
                ),
                callbacks = TextItemCallbacks(onShortcutClick = {}),
                onReplyClick = {},
            )
        }
    }
}
