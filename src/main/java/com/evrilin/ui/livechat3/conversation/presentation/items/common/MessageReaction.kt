/*
 * Draws a message reaction as a small rounded label with a theme-based fill and border. The
 * TextValue overload turns its text into a String using the current Android context, then passes
 * everything to the String overload, which does all the drawing. A preview shows the String
 * overload inside EvriLinTheme.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.common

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

/**
 * Reads LocalContext while composing, so the text is resolved again on each recomposition.
 */
@Composable
fun MessageReaction(
    modifier: Modifier = Modifier,
    reactionsBackgroundColor: Color = EvriLinTheme.colorPalettes.neutral100,
    text: TextValue,
) = MessageReaction(
    modifier = modifier,
    reactionsBackgroundColor = reactionsBackgroundColor,
    text = text.getString(LocalContext.current)
)

@Composable
fun MessageReaction(
    modifier: Modifier = Modifier,
    reactionsBackgroundColor: Color = EvriLinTheme.colorPalettes.neutral100,
    text: String,
) {
    // Modifier order matters here. Clipping before the background keeps the fill inside the 12dp
    // corners, and putting padding last places the space inside the border.
    Text(
        text = text,
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .background(reactionsBackgroundColor)
            .border(BorderStroke(2.dp, EvriLinTheme.colorPalettes.neutral), RoundedCornerShape(12.dp))
            .padding(horizontal = 8.dp, vertical = 4.dp),
        fontSize = 13.sp
    )
}

/**
 * Only text is passed, so the preview shows the default neutral100 fill and neutral border.
 */
@Preview(showBackground = true)
@Composable
fun MessageReactionPreview() = EvriLinTheme {
    MessageReaction(text = "\uD83E\uDDD0")
}
