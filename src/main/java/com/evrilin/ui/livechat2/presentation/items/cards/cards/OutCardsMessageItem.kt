/*
 * Shows an outgoing message made of several cards as one horizontally scrolling row, pinned to the
 * bottom-end of a full-width box. Each entry of the state's card list is passed, with the shared
 * text callbacks, to Card. The preview wraps sample data in the app theme so the layout can be
 * checked in the IDE.
 */
package com.evrilin.ui.livechat2.presentation.items.cards.cards

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evrilin.design.compose.immutableListOf
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.data.api.dto.ImageSizeDto
import com.evrilin.domain.entity.CardImageAR
import com.evrilin.ui.livechat2.presentation.items.cards.base.Card
import com.evrilin.ui.livechat2.presentation.items.cards.base.ObraVio
import com.evrilin.ui.livechat2.presentation.items.common.text.TextItemCallbacks

/**
 * Reads only cards from the state. The other state fields and the modifier's caller decide nothing
 * here beyond the outer box.
 */
@Composable
fun OutCardsMessageItem(
    modifier: Modifier = Modifier,
    state: OutCardsMessageVs,
    textCallbacks: TextItemCallbacks,
) {
    // animateContentSize animates the box whenever its measured size changes, for example when the
    // card list changes, instead of letting it jump.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .animateContentSize(),
        contentAlignment = Alignment.BottomEnd,
    ) {
        // Content padding scrolls with the items. The first card starts 56dp in, and at full
        // scroll the last card ends 32dp plus its own 8dp end padding, so 40dp, from the right
        // edge.
        LazyRow(
            contentPadding = PaddingValues(start = 56.dp, end = 32.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // No key is given, so items are tracked by their position in the list.
            // fillParentMaxHeight sizes every card to the row's maximum height constraint, so
            // cards of different text length share one height.
            items(state.cards) { card ->
                Card(
                    modifier = Modifier
                        .fillParentMaxHeight()
                        .padding(end = 8.dp),
                    card,
                    textCallbacks,
                )
            }
        }
    }
}

@Composable @Preview
fun OutCardsMessageItemPreview() {
    // remember builds the sample list once, so recompositions of the preview reuse the same
    // instances.
    val cards = remember {
        // The four samples mix long and short titles and subtitles, and only some pass the extra
        // list argument. This covers both the tallest and the plainest card shapes.
        immutableListOf<ObraVio>(
            ObraVio(
                "Lorem Ipsum is simply dummy text of the printing and typesetting industry.",
                "It is a long established fact that a reader will be distracted by the readable content of a page when looking at its layout. The point of using Lorem Ipsum is that it has a more-or-less normal distribution of letters, as opposed to using 'Content here, content here', making it look like readable English. ",
                immutableListOf("First", "Second", "Third"),
                image = ObraVio.CardImageVs("https://picsum.photos/200/300", ImageSizeDto(600, 338, 100_000), CardImageAR.Horizontal),
            ),
            ObraVio(
                "Lorem Ipsum is simply dummy text of the printing and typesetting industry.",
                "It is a long established fact that a reader will be distracted by the readable content of a page when looking at its layout. The point of using Lorem Ipsum is that it has a more-or-less normal distribution of letters, as opposed to using 'Content here, content here', making it look like readable English. ",
                image = ObraVio.CardImageVs("https://picsum.photos/200/300", ImageSizeDto(600, 338, 100_000), CardImageAR.Horizontal),
            ),
            ObraVio(
                "Title",
                "Subtitle",
                image = ObraVio.CardImageVs("https://picsum.photos/200/300", ImageSizeDto(600, 338, 100_000), CardImageAR.Horizontal),
            ),
            ObraVio(
                "Test",
                "Short subtitle",
                immutableListOf("First", "Second", "Third"),
                image = ObraVio.CardImageVs("https://picsum.photos/200/300", ImageSizeDto(600, 338, 100_000), CardImageAR.Horizontal),
            ),
        )
    }

    EvriLinTheme {
        Box(
            Modifier
                .background(EvriLinTheme.colors.surface)
                .padding(8.dp),
        ) {
            // The two leading strings are left empty because this composable reads only cards. The
            // callbacks are no-op lambdas.
            OutCardsMessageItem(
                state = OutCardsMessageVs(
                    "",
                    "",
                    cards = cards,
                ),
                textCallbacks = TextItemCallbacks({}, {}, {}),
            )
        }
    }
}
