/*
 * Draws the shared MessageMeta row inside a rounded, semi-transparent pill, with the text and icon
 * colours defaulting to the theme palette. A preview shows the bubble with and without a status
 * icon.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evrilin.design.R
import com.evrilin.design.compose.theme.EvriLinTheme

/**
 * The caller's modifier comes first, so any size or offset applies to the whole pill. Clip comes
 * before background so the fill stays inside the 12dp corners. Padding comes last so the inset
 * sits inside the fill. primaryColor becomes the text colour and secondaryColor the icon tint.
 */
@Composable
fun MessageMetaBubble(
    vs: MessageMetaVs,
    modifier: Modifier = Modifier,
    backgroundColor: Color = EvriLinTheme.colorPalettes.neutral500.copy(alpha = 0.6f),
    primaryColor: Color = EvriLinTheme.colorPalettes.neutral,
    secondaryColor: Color = EvriLinTheme.colorPalettes.neutral,
) = MessageMeta(
    vs = vs,
    modifier = modifier
        .clip(RoundedCornerShape(12.dp))
        .background(backgroundColor)
        .padding(horizontal = 6.dp, vertical = 2.dp),
    color = primaryColor,
    iconTint = secondaryColor,
)

@Preview
@Composable
fun MessageMetaBubblePreview() {
    val state1 = MessageMetaVs(
        text = "22:56",
    )
    // Same time as state1 plus a status icon, so the two bubbles differ only by the icon.
    val state2 = MessageMetaVs(
        text = "22:56",
        statusIcon = R.drawable.ic_duble_tick
    )
    // The theme wrapper is required because the default colour arguments read
    // EvriLinTheme.colorPalettes.
    EvriLinTheme {
        Column(
            modifier = Modifier
                .background(EvriLinTheme.colorPalettes.neutral)
                .padding(16.dp)
        ) {
            MessageMetaBubble(state1)
            Spacer(modifier = Modifier.size(4.dp))
            MessageMetaBubble(state2)
        }
    }
}
