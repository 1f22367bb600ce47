/*
 * Renders an outgoing chat message made of several cards as a horizontally scrolling row, with a
 * long-press context menu that offers share actions for the whole message. OutCardsMessageItem
 * keeps one local menuExpanded flag. A long press on the row sets it, and the share menu's onClose
 * clears it, so the row and the menu coordinate only through that shared state. Every card gets
 * the same callbacks object and is enabled or disabled by canCreateSnippet. A preview composable
 * feeds four sample cards and no-op callbacks into the item inside the app theme.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.cards.cards

import androidx.compose.animation.animateContentSize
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
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.evrilin.data.api.dto.ImageSizeDto
import com.evrilin.design.compose.immutableListOf
import com.evrilin.design.compose.common.annotation.Shortcut
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.domain.entity.CardImageAR
import com.evrilin.ui.livechat.conversation.base.presentation.items.cards.base.Card
import com.evrilin.ui.livechat.conversation.base.presentation.items.cards.base.ObraVio
import com.evrilin.ui.livechat.conversation.base.presentation.items.cards.base.OutCardMessageCallbacks
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.menu.MessageContextMenu
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.share.ShareMessageMenu
import com.evrilin.util.doNothing

/**
 * The callbacks are passed both to each Card and to ShareMessageMenu, so one
 * OutCardMessageCallbacks instance serves card actions and the share action alike.
 */
@Composable
fun OutCardsMessageItem(
    modifier: Modifier = Modifier,
    state: OutCardsMessageVs,
    canCreateSnippet: Boolean,
    callbacks: OutCardMessageCallbacks,
) {
    // Remembered per composition, so the menu's open state survives recomposition but starts
    // closed again whenever this item re-enters composition.
    val menuExpanded = remember { mutableStateOf(false) }

    // animateContentSize animates any change in the box's measured size instead of jumping to the
    // new height.
    Box(
        modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .animateContentSize(),
        contentAlignment = Alignment.BottomEnd
    ) {
        // Remembered so the same source keeps tracking press state across recompositions; it
        // drives the bounded ripple on the row.
        val interactionSource = remember { MutableInteractionSource() }
        // The long press is handled by the whole row rather than by each card, and onClick is a
        // no-op because combinedClickable requires one. The content padding insets the first card
        // 56dp from the start and leaves 32dp after the last card.
        LazyRow(
            modifier = Modifier.combinedClickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = true),
                onLongClick = { menuExpanded.value = true },
                onClick = ::doNothing
            ),
            contentPadding = PaddingValues(start = 56.dp, end = 32.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // There is one Card per entry in state.cards, spaced by 8dp end padding. When
            // canCreateSnippet is false, every card is passed enabled = false.
            items(state.cards) { cardState ->
                Card(
                    Modifier
                        .fillParentMaxHeight() // same height for all
                        .padding(end = 8.dp),
                    vs = cardState,
                    enabled = canCreateSnippet,
                    callbacks = callbacks,
                )
            }
        }

        // The menu reads the same menuExpanded state that the long press sets to true.
        MessageContextMenu(
            expanded = menuExpanded
        ) {
            // onClose is the only place in this file that sets the flag back to false, closing the
            // menu.
            ShareMessageMenu(
                messageId = state.messageId,
                callbacks = callbacks,
                onClose = { menuExpanded.value = false }
            )
        }
    }
}

/**
 * Rendered once in a light theme and once in a dark theme.
 */
@PreviewLightDark
@Composable
fun OutCardsMessageItemPreview() {
    // Every override returns Unit, so share, shortcut, copy and reply actions in the preview have
    // no effect.
    val callbacks = object : OutCardMessageCallbacks {
        override fun onShareMessageClick(messageId: Long) = Unit
        override fun onTextShortcutClick(shortcut: Shortcut) = Unit
        override fun onOutMessageErrorClick(messageId: String) = Unit
        override fun onCopyTextClick(text: String) = Unit
        override fun onMessageReplyClick(messageId: String, found: Boolean) = Unit
        override fun onCreateCannedResponseClick(text: String) = Unit
    }
    // remember keeps the sample list across preview recompositions. The four cards mix long and
    // short titles and subtitles, with and without keyboard entries, while sharing the same id and
    // image, so differing card contents can be compared side by side in one row.
    val cards = remember {
        immutableListOf(
            ObraVio(
                0L,
                title = "Lorem Ipsum is simply dummy text of the printing and typesetting industry.",
                subTitle = "It is a long established fact that a reader will be distracted by the readable content of a page when looking at its layout. The point of using Lorem Ipsum is that it has a more-or-less normal distribution of letters, as opposed to using 'Content here, content here', making it look like readable English. ",
                keyboard = immutableListOf("First", "Second", "Third"),
                image = ObraVio.CardImageVs(
                    "https://picsum.photos/200/300",
                    ImageSizeDto(600, 338, 100000L),
                    CardImageAR.Horizontal
                )
            ),
            ObraVio(
                0L,
                title = "Lorem Ipsum is simply dummy text of the printing and typesetting industry.",
                subTitle = "It is a long established fact that a reader will be distracted by the readable content of a page when looking at its layout. The point of using Lorem Ipsum is that it has a more-or-less normal distribution of letters, as opposed to using 'Content here, content here', making it look like readable English. ",
                image = ObraVio.CardImageVs(
                    "https://picsum.photos/200/300",
                    ImageSizeDto(600, 338, 100000L),
                    CardImageAR.Horizontal
                )
            ),
            ObraVio(
                0L,
                title = "Title",
                subTitle = "Subtitle",
                image = ObraVio.CardImageVs(
                    "https://picsum.photos/200/300",
                    ImageSizeDto(600, 338, 100000L),
                    CardImageAR.Horizontal
                )
            ),
            ObraVio(
                0L,
                title = "Test",
                subTitle = "Short subtitle",
                keyboard = immutableListOf("First", "Second", "Third"),
                image = ObraVio.CardImageVs(
                    "https://picsum.photos/200/300",
                    ImageSizeDto(600, 338, 100000L),
                    CardImageAR.Horizontal
                )
            ),
        )
    }

    // The Box reads EvriLinTheme.colors, so it has to sit inside EvriLinTheme.
    EvriLinTheme {
        Box(
            Modifier
                .background(EvriLinTheme.colors.surface)
                .padding(8.dp), contentAlignment = Alignment.TopStart
        ) {
            // Fixed empty id and messageId 0 are used here, since the preview callbacks never act
            // on them.
            OutCardsMessageItem(
                state = OutCardsMessageVs(
                    cards = cards,
                    id = "",
                    messageId = 0L,
                ),
                canCreateSnippet = true,
                callbacks = callbacks
            )
        }
    }
}
