/*
 * Renders a compact legend from a list of items, asking the caller for each item's drawable and
 * string resource ids. LegendRow picks the layout from the list size and hands each entry to the
 * private Legend. Legend draws an optional icon and optional text side by side, both in the same
 * neutral color.
 */
package com.evrilin.common.presentation.legend

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.theme.withCenteredLineHeightStyle

@Composable
fun <T> LegendRow(
    modifier: Modifier = Modifier,
    items: ImmutableList<T>,
    iconOf: (T) -> Int?,
    textOf: (T) -> Int?
) {
    // A single item shows its icon and text; several items show only their icons.
    if (items.size == 1) {
        items.first().let { item ->
            Legend(modifier = modifier, iconRes = iconOf(item), textRes = textOf(item))
        }
    } else {
        // This branch covers zero items and two or more items. An empty list yields an empty Row.
        // With three items whose middle icon is null, only two icons are drawn, 2dp apart, and
        // textOf is never called.
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            items.forEach { item ->
                iconOf(item)?.let { Legend(iconRes = it) }
            }
        }
    }
}

@Composable
private fun Legend(
    modifier: Modifier = Modifier,
    iconRes: Int? = null,
    textRes: Int? = null,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each part is skipped when its id is null, so passing neither leaves an empty Row; icon
        // and text sit 4dp apart.
        if (iconRes != null) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = EvriLinTheme.colorPalettes.neutral400,
            )
        }
        if (textRes != null) {
            Text(
                text = stringResource(textRes),
                color = EvriLinTheme.colorPalettes.neutral400,
                style = EvriLinTheme.typography.body2.withCenteredLineHeightStyle(),
            )
        }
    }
}
