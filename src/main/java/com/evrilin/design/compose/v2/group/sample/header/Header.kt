/*
 * Draws a HeaderVs as a list row showing its icon and title, with a 1 dp divider in the theme's
 * neutral100 colour underneath.
 */
package com.evrilin.design.compose.v2.group.sample.header

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evrilin.design.compose.compatibility.icon.Icon
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.component.listItem.ListItem

@Composable
fun Header(
    modifier: Modifier = Modifier,
    state: HeaderVs,
) {
    Column {
        // The caller's modifier goes to the row only, so the divider below is never affected by
        // it.
        ListItem(
            modifier = modifier,
            leadingIcon = { Icon(it, state.icon) },
            headline = state.title,
        )
        Divider(color = EvriLinTheme.colorPalettes.neutral100, thickness = 1.dp)
    }
}
