/*
 * Draws a message reaction as a small rounded text chip. The TextValue overload resolves the text
 * with the current Android context and passes it to the String overload, which clips to a 12 dp
 * rounded shape, fills it with the given color (the theme's neutral100 by default), draws a 2 dp
 * neutral border in the same shape and pads the text. The preview shows a single emoji inside
 * EvriLinTheme.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.value.TextValue

@Composable
fun MessageReaction(
    modifier: Modifier = Modifier,
    color: Color = EvriLinTheme.colorPalettes.neutral100,
    text: TextValue,
) {
    val context = LocalContext.current
    MessageReaction(
        modifier = modifier,
        color = color,
        text = text.getString(context),
    )
}

@Composable
fun MessageReaction(
    modifier: Modifier = Modifier,
    color: Color = EvriLinTheme.colorPalettes.neutral100,
    text: String,
) {
    // Clipping before the background makes the fill follow the rounded corners, and padding last
    // keeps the text spaced inside the border.
    Text(
        text = text,
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .background(color)
            .border(
                border = BorderStroke(2.dp, EvriLinTheme.colorPalettes.neutral),
                shape = RoundedCornerShape(12.dp),
            )
            .padding(horizontal = 8.dp, vertical = 4.dp),
        fontSize = 13.sp,
    )
}

@Preview
@Composable
fun MessageReactionPreview() {
    // The default colors read EvriLinTheme.colorPalettes, so the preview has to be wrapped in the
    // theme.
    EvriLinTheme {
        MessageReaction(
            text = "❤️"
        )
    }
}
