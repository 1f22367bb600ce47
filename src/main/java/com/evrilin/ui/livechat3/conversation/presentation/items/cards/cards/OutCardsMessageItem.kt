/*
 * Shows an outgoing message made of several cards as a horizontally scrolling row, aligned to the
 * bottom end of a full-width box whose size changes animate. One remembered boolean is the menu
 * state for this item. The long-click handler on the row sets it to true, and the close action
 * passed to ShareMessageMenu inside ContextMenu sets it back to false. Card taps and share actions
 * go to the supplied OutCardMessageCallbacks. A preview at the end builds four sample cards with
 * no-op callbacks.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.evrilin.ui.livechat3.conversation.presentation.items.cards.cards

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evrilin.data.api.dto.ImageSizeDto
import com.evrilin.design.compose.common.annotation.Shortcut
import com.evrilin.design.compose.component.contextmenu.ContextMenu
import com.evrilin.design.compose.immutableListOf
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.domain.entity.CardImageAR
import com.evrilin.ui.livechat3.conversation.presentation.items.cards.base.Card
import com.evrilin.ui.livechat3.conversation.presentation.items.cards.base.ObraVio
import com.evrilin.ui.livechat3.conversation.presentation.items.cards.base.OutCardMessageCallbacks
import com.evrilin.ui.livechat3.conversation.presentation.items.common.share.ShareMessageMenu
import com.evrilin.util.doNothing

/**
 * The opt-in is needed because combinedClickable, used below, is marked with
 * ExperimentalFoundationApi.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun OutCardsMessageItem(
    modifier: Modifier = Modifier,
    state: OutCardsMessageVs,
    callbacks: OutCardMessageCallbacks
) {
    // animateContentSize comes after the size modifiers, so changes in the wrapped height are
    // animated rather than applied at once.
    val finalModifier = modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .animateContentSize()

    // The flag is remembered inside each item, so every message holds its own menu state and keeps
    // it across recompositions.
    val menuExpanded = remember { mutableStateOf(false) }

    Box(finalModifier, contentAlignment = Alignment.BottomEnd) {
        // A long click on the row opens the share context menu
        val scrollModifier = run {
            // The interaction source is remembered so that ripple and press state carry over
            // between recompositions instead of being reset.
            val interactionSource = remember { MutableInteractionSource() }
            val indication = rememberRipple()
            // Keying on menuExpanded keeps the same lambda instance while the state object stays
            // the same, so the click modifier is not rebuilt with a new handler on each
            // recomposition.
            val openMenu = remember(menuExpanded) { { menuExpanded.value = true } }
            Modifier.combinedClickable(
                interactionSource = interactionSource,
                indication = indication,
                onClick = ::doNothing,
                onLongClick = openMenu
            )
        }

        // The start padding adds up to 56dp (28 + 28) and the end padding is 32dp, so the first
        // card starts well in from the left edge.
        LazyRow(
            modifier = scrollModifier,
            contentPadding = PaddingValues(start = 28.dp + 28.dp, end = 32.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // Each card is sized with fillParentMaxHeight against the row's height limit and keeps
            // an 8dp gap after it. If state.cards is empty, the row shows only its padding.
            items(state.cards) { card ->
                Card(Modifier.fillParentMaxHeight().padding(end = 8.dp), card, callbacks)
            }
        }

        // ContextMenu receives the same state object that the long click sets, which is how the
        // two are linked.
        ContextMenu(menuExpanded) {
            // The close action is remembered against the same state and resets the flag, so
            // ShareMessageMenu can dismiss the menu after an action.
            val closeMenu = remember(menuExpanded) { { menuExpanded.value = false } }
            ShareMessageMenu(
                state.messageId,
                callbacks,
                closeMenu
            )
        }
    }
}

/**
 * Renders the item inside the app theme with fixed sample data, for the IDE preview only.
 */
@Preview
@Composable
internal fun OutCardsMessageItemPreview() {
    // Every callback is an empty override, so interacting with the preview has no effect.
    val callbacks = object : OutCardMessageCallbacks {
        override fun onOutMessageErrorClick(messageId: String) {}
        override fun onTextShortcutClick(shortcut: Shortcut) {}
        override fun onCreateCannedResponseClick(text: String) {}
        override fun onCopyTextClick(text: String) {}
        override fun onShareMessageClick(messageId: Long) {}
        override fun onMessageReplyClick(messageId: String, openReplyPalette: Boolean) {}
    }
    // The list is remembered so it is not rebuilt on each preview recomposition. Its four cards
    // mix long and short text, with and without keyboard entries, to show how differently sized
    // cards sit side by side.
    val cards = remember {
        immutableListOf(
            ObraVio(
                messageId = 0L,
                title = "Lorem Ipsum is simply dummy text of the printing and typesetting industry.",
                subTitle = "It is a long established fact that a reader will be distracted by the readable content of a page when looking at its layout. The point of using Lorem Ipsum is that it has a more-or-less normal distribution of letters, as opposed to using 'Content here, content here', making it look like readable English. ",
                keyboard = immutableListOf("First", "Second", "Third"),
                image = ObraVio.CardImageVs(
                    url = "https://picsum.photos/200/300",
                    size = ImageSizeDto(width = 600, height = 338, 100000L),
                    aspectRatio = CardImageAR.Horizontal
                )
            ),
            ObraVio(
                messageId = 0L,
                title = "Lorem Ipsum is simply dummy text of the printing and typesetting industry.",
                subTitle = "It is a long established fact that a reader will be distracted by the readable content of a page when looking at its layout. The point of using Lorem Ipsum is that it has a more-or-less normal distribution of letters, as opposed to using 'Content here, content here', making it look like readable English. ",
                image = ObraVio.CardImageVs(
                    url = "https://picsum.photos/200/300",
                    size = ImageSizeDto(width = 600, height = 338, 100000L),
                    aspectRatio = CardImageAR.Horizontal
                )
            ),
            ObraVio(
                messageId = 0L,
                title = "Title",
                subTitle = "Subtitle",
                image = ObraVio.CardImageVs(
                    url = "https://picsum.photos/200/300",
                    size = ImageSizeDto(width = 600, height = 338, 100000L),
                    aspectRatio = CardImageAR.Horizontal
                )
            ),
            ObraVio(
                messageId = 0L,
                title = "Test",
                subTitle = "Short subtitle",
                keyboard = immutableListOf("First", "Second", "Third"),
                image = ObraVio.CardImageVs(
                    url = "https://picsum.photos/200/300",
                    size = ImageSizeDto(width = 600, height = 338, 100000L),
                    aspectRatio = CardImageAR.Horizontal
                )
            )
        )
    }

    EvriLinTheme {
        Box(
            Modifier.background(EvriLinTheme.colors.surface).padding(8.dp)
        ) {
            // The message id is empty and messageId is 0, so share actions in the preview carry no
            // real identifier.
            OutCardsMessageItem(
                state = OutCardsMessageVs(
                    id = "",
                    messageId = 0L,
                    cards = cards
                ),
                callbacks = callbacks,
            )
        }
    }
}
