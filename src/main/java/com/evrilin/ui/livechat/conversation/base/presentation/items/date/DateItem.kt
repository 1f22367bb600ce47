/*
 * Draws a full-width date separator row, at least 48dp tall, with its caption centered
 * horizontally and vertically, plus a themed preview.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.date

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evrilin.design.compose.theme.EvriLinTheme

@Composable
fun DateItem(
    modifier: Modifier = Modifier,
    text: String
) {
    // Filling the width lets the centered text land in the middle of the row, and the 48dp floor
    // gives it room to center vertically.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight() // чтобы контент центровался вертикально
            .heightIn(min = 48.dp), // минимальная высота

        contentAlignment = Alignment.TopStart
    ) {
        // Modifier.align(Center) overrides the Box's TopStart contentAlignment for this child
        // only.
        Text(
            text = text,
            modifier = Modifier.align(alignment = Alignment.Center),
            color = EvriLinTheme.colorPalettes.neutral300,
            style = EvriLinTheme.typography.caption,
            textAlign = TextAlign.Center,
        )
    }
}

@Preview
@Composable
fun DateItemPreview() {
    // The theme wrapper is needed because the text reads its color and typography from
    // EvriLinTheme.
    EvriLinTheme {
        DateItem(text = "22 Phone batteries")
    }
}
