/*
 * Draws a group's title as full-width subtitle2 text in neutral400, using the same color and the
 * same 16 dp by 8 dp padding as the footer caption so header and footer text share one inset.
 */
package com.evrilin.design.compose.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evrilin.design.compose.theme.EvriLinTheme

@Composable
fun GroupHeaderText(
    modifier: Modifier = Modifier,
    text: String,
) {
    // Padding comes after fillMaxWidth, so the text keeps the full width and the 16 dp inset falls
    // inside it.
    Text(
        text = text,
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp
            ),
        color = EvriLinTheme.colorPalettes.neutral400,
        style = EvriLinTheme.typography.subtitle2
    )
}
