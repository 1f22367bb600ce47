/*
 * Shows a non-interactive placeholder row while filter options load: a ListItem with an empty 32dp
 * left slot and a fixed grey bar where a title would be. The private ListItemLoading draws that
 * bar, and the row's 4dp padding and 32dp left slot match the clickable items, so the placeholder
 * lines up with them.
 */
package com.evrilin.ui.livechat.conversationlist.filter.manager.presentation.items

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.component.listItem.ListItem

@Composable
fun LoadingItem(modifier: Modifier = Modifier) {
    ListItem(
        modifier = modifier
            .fillMaxWidth()
            .padding(4.dp),
        contentLeft = { Box(modifier = it.size(32.dp)) {} },
        titleContent = {
            Box(modifier = it.padding(end = 8.dp)) {
                // Fixed 128 by 24dp bar with 4dp corners; the 8dp end padding on the wrapping Box
                // keeps it off the row's right edge.
                ListItemLoading(
                    width = 128.dp,
                    height = 24.dp,
                    cornersRadius = 4.dp
                )
            }
        },
    )
}

@Preview
@Composable
fun LoadingItemPreview() = EvriLinTheme {
    LoadingItem()
}

/** A rounded neutral bar standing in for text while the list loads. */
@Composable
private fun ListItemLoading(width: Dp, height: Dp, cornersRadius: Dp) {
    // The shape is passed to background, so the corners are rounded without a separate clip.
    Box(
        modifier = Modifier
            .size(width = width, height = height)
            .background(EvriLinTheme.colorPalettes.neutral100, RoundedCornerShape(cornersRadius))
    )
}
