/*
 * Draws a date label as a Compose row: a full-width box at least 48 dp tall, with the text centred
 * in it. The caption style and the neutral300 colour both come from EvriLinTheme. A preview shows
 * the row inside that theme.
 */
package com.evrilin.ui.livechat2.presentation.items.date2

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
    text: String,
) {
    // heightIn sets only a minimum, so text taller than 48 dp still grows the box through
    // wrapContentHeight.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .heightIn(min = 48.dp)
    ) {
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = text,
            textAlign = TextAlign.Center,
            style = EvriLinTheme.typography.caption,
            color = EvriLinTheme.colorPalettes.neutral300
        )
    }
}

@Preview(showBackground = true)
@Composable
fun DateItemPreview() {
    // DateItem reads typography and colours from EvriLinTheme, so the preview has to wrap it in
    // the theme.
    EvriLinTheme {
        DateItem(
            text = "Yesterday, 12:30 PM"
        )
    }
}
