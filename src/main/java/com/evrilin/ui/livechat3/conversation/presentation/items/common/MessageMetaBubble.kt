/*
 * Draws a message's time and optional status icon inside a rounded, semi-transparent pill, with a
 * preview showing it with and without the icon. MessageMetaBubble only adds shape, fill and
 * padding to the caller's modifier and passes the state and colors unchanged to MessageMeta.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evrilin.design.R
import com.evrilin.design.compose.theme.EvriLinTheme

@Composable
fun MessageMetaBubble(
    vs: MessageMetaVs,
    modifier: Modifier = Modifier,
    backgroundColor: Color = EvriLinTheme.colorPalettes.neutral500.copy(0.6f),
    textColor: Color = EvriLinTheme.colorPalettes.neutral,
    iconTint: Color = EvriLinTheme.colorPalettes.neutral,
) {
    // The order of the chain matters: clip comes before background so the fill gets the 12dp
    // rounded corners, and padding comes after it so the inset falls inside the coloured area.
    MessageMeta(
        vs = vs,
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .background(backgroundColor)
            .padding(horizontal = 6.dp, vertical = 2.dp),
        textColor = textColor,
        iconTint = iconTint,
    )
}

@Composable
@Preview
fun MessageMetaBubblePreview() {
    val state1 = MessageMetaVs(
        text = "22:56"
    )
    // Same time as state1 plus a double-tick icon, so the preview compares the layout with and
    // without a status icon.
    val state2 = MessageMetaVs(
        text = "22:56",
        statusIcon = R.drawable.ic_duble_tick,
    )
    EvriLinTheme {
        Column(
            modifier = Modifier
                .background(EvriLinTheme.colorPalettes.neutral)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            MessageMetaBubble(state1)
            Spacer(Modifier.size(4.dp))
            MessageMetaBubble(state2)
        }
    }
}
