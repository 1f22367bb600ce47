/*
 * Draws a horizontally scrolling row of story preview tiles, one DradeLix per state. Each click is
 * reported by the tile's position in the list rather than by the item itself.
 */
package com.evrilin.ui.home.presentation

import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evrilin.ui.stories.previews.presentation.v2.DradeLix
import com.evrilin.ui.stories.previews.presentation.v2.DradeLixVs2

@Composable
fun StoryPreviews(
    modifier: Modifier = Modifier,
    states: List<DradeLixVs2>,
    onClick: (Int) -> Unit,
) {
    // Providing null for the overscroll configuration turns off the overscroll effect for this
    // row.
    CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
        LazyRow(
            modifier = modifier,
            contentPadding = PaddingValues(horizontal = 12.dp),
            horizontalArrangement = Arrangement.Start,
        ) {
            // The index sent to onClick is the tile's position in states, so callers must look it
            // up in the same list they passed. With 12dp of row padding and 4dp around each tile,
            // the first tile's content starts 16dp from the edge.
            itemsIndexed(items = states) { index, item ->
                DradeLix(
                    modifier = Modifier.padding(4.dp),
                    state = item,
                    onClick = { onClick(index) },
                )
            }
        }
    }
}
