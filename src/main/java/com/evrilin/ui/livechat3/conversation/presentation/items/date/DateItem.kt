/*
 * Draws one centered caption, such as a day label, in a full-width row at least 48dp tall, in the
 * theme's neutral300 color.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.date

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.evrilin.design.compose.theme.EvriLinTheme

@Composable
fun DateItem(
    modifier: Modifier = Modifier,
    text: String,
) = Box(
    modifier = modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .heightIn(min = 48.dp),
    contentAlignment = Alignment.TopStart,
) {
    // The Box aligns its content top-start, so this align overrides it and keeps the label in the
    // middle of the 48dp minimum height.
    Text(
        modifier = Modifier.align(Alignment.Center),
        text = text,
        color = EvriLinTheme.colorPalettes.neutral300,
        style = EvriLinTheme.typography.caption,
        textAlign = TextAlign.Center,
    )
}

/**
 * Sample with the text Today, wrapped in EvriLinTheme, which supplies the colors and typography
 * DateItem reads.
 */
@Composable
fun DateItemPreview() = EvriLinTheme {
    DateItem(
        text = "Today",
    )
}
