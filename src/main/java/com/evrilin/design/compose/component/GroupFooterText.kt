/*
 * Renders the text under a group, choosing between two shapes: a full-width caption in neutral400
 * when text is given, or an empty full-width box 32 dp tall when text is null, so the group keeps
 * space below it either way.
 */
package com.evrilin.design.compose.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evrilin.design.compose.theme.EvriLinTheme

@Composable
fun GroupFooterText(
    modifier: Modifier = Modifier,
    text: String?,
    isFirst: Boolean = false,
    isLast: Boolean = false
) {
    // Only null selects the spacer, so an empty string still takes the Text branch with its 8 dp
    // top and bottom padding.
    when (text) {
        // Without text, a fixed-height spacer stands in for the footer
        null -> Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(32.dp)
        )

        else -> Text(
            text = text,
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(
                    horizontal = 16.dp,
                    vertical = 8.dp
                ),
            color = EvriLinTheme.colorPalettes.neutral400,
            style = EvriLinTheme.typography.caption
        )
    }
}
