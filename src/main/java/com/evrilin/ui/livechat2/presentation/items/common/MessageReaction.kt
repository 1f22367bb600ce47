/*
 * Draws a chat message reaction as a small rounded, bordered pill of text. The TextValue overload
 * turns its text into a String with getString and the current Android context, then hands off to
 * the String overload, which holds all the styling.
 */
package com.evrilin.ui.livechat2.presentation.items.common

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
    reactionsBackgroundColor: Color = EvriLinTheme.colorPalettes.neutral100,
    text: TextValue,
) {
    // Reading LocalContext.current here means this overload must run inside composition.
    MessageReaction(
        modifier = modifier,
        reactionsBackgroundColor = reactionsBackgroundColor,
        text = text.getString(LocalContext.current),
    )
}

@Composable
fun MessageReaction(
    modifier: Modifier = Modifier,
    reactionsBackgroundColor: Color = EvriLinTheme.colorPalettes.neutral100,
    text: String,
) {
    // Modifier order matters: clip precedes background so the fill follows the 12.dp corners, and
    // padding comes last so it insets the text inside the border. The caller's modifier comes
    // first, outside the pill.
    Text(
        text = text,
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .background(reactionsBackgroundColor)
            .border(BorderStroke(2.dp, EvriLinTheme.colorPalettes.neutral), RoundedCornerShape(12.dp))
            .padding(horizontal = 8.dp, vertical = 4.dp),
        fontSize = 13.sp,
    )
}

@Preview
@Composable
fun MessageReactionPreview() {
    // The theme wrapper is needed because the default colours read EvriLinTheme.colorPalettes.
    EvriLinTheme {
        MessageReaction(text = TextValue.Chars("❤️"))
    }
}
