/*
 * Renders a list of numbered entries stacked top to bottom. Each item's title and description go
 * to NumericText, along with a one-based position and a click callback shared by all entries.
 */
package com.evrilin.design.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

@Composable
fun NumericalList(
    modifier: Modifier = Modifier,
    itemModifier: Modifier = Modifier,
    items: List<NumericalItem>,
    onClick: (String) -> Unit = {},
    titleStyle: TextStyle
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The index is shifted by one so the first entry is numbered 1. An empty items list yields
        // an empty Column.
        items.forEachIndexed { index, item ->
            NumericText(
                modifier = itemModifier,
                index = index + 1,
                title = item.title,
                description = item.description,
                onLinkClick = onClick,
                titleStyle = titleStyle
            )
        }
    }
}
