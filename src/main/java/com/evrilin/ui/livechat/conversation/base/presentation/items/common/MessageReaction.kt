/*
 * Draws a reaction chip: text inside a pill with 12dp rounded corners, filled with the given color
 * (the theme's neutral100 by default) and ringed by a 2dp border in the theme's neutral color. The
 * TextValue overload turns its text into a String and passes it to the String overload, so the
 * styling lives in one place.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.common

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
    text: TextValue
) {
    // The String is read from the current Context here, so the String overload works without one
    // and MessageReactionLayout can pass plain text.
    MessageReaction(modifier, color, text.getString(LocalContext.current))
}

@Composable
fun MessageReaction(
    modifier: Modifier = Modifier,
    color: Color = EvriLinTheme.colorPalettes.neutral100,
    text: String
) {
    Text(
        text = text,
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .background(color)
            .border(BorderStroke(2.dp, EvriLinTheme.colorPalettes.neutral), RoundedCornerShape(12.dp))
            .padding(horizontal = 8.dp, vertical = 4.dp),
        fontSize = 13.sp
    )
}

@Composable
@Preview
fun MessageReactionPreview() {
    EvriLinTheme {
        MessageReaction(text = "(üò≤)")
    }
}
