/*
 * Draws a static prompt row to finish the easy builder: a ListItem with a fixed title, an emoji
 * glyph on the left, and a 1dp neutral outline with 8dp rounded corners. It has no state or click
 * handling of its own, so callers supply sizing, clipping and clicks through the modifier.
 */
package com.evrilin.ui.automations.list.base.presentation.item.finisheasybuilder

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.component.listItem.ListItem

@Composable
fun FinishSyvoTroItem(modifier: Modifier) {
    // The border is chained after the caller's modifier, so it is drawn inside any padding and
    // clip the caller applied first.
    ListItem(
        modifier = modifier
            .border(
                width = 1.dp,
                color = EvriLinTheme.colorPalettes.neutral100,
                shape = RoundedCornerShape(8.dp)
            ),
        titleContent = {
            Text(text = "Finish your new easy builder")
        },
        contentLeft = {
            Text(
                text = "\uD83D\uDCA1",
                fontSize = 24.sp,
                lineHeight = 24.sp
            )
        }
    )
}

@Preview
@Composable
fun FinishSyvoTroItemPreview() {
    EvriLinTheme {
        FinishSyvoTroItem(Modifier)
    }
}
