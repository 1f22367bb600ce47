/*
 * Wraps MessageMeta in a rounded, tinted pill and previews it in two variants. The bubble passes
 * the caller's vs, colors and modifier straight through, adding clip, background and padding to
 * the modifier in that order.
 */
package com.evrilin.ui.livechat2.presentation.items.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
 * Defaults come from the current EvriLinTheme palettes. The background is neutral500 at 60%
 * alpha, so whatever is behind partly shows through.
 */
@Composable
internal fun MessageMetaBubble(
    vs: MessageMetaVs,
    modifier: Modifier = Modifier,
    backgroundColor: Color = EvriLinTheme.colorPalettes.neutral500.copy(alpha = 0.6f),
    textColor: Color = EvriLinTheme.colorPalettes.neutral,
    iconTint: Color = EvriLinTheme.colorPalettes.neutral,
) {
    // Clip comes before background so the fill takes the 12dp rounded shape, and padding comes
    // last so the text sits inside the tinted area.
    MessageMeta(
        vs = vs,
        modifier = modifier.clip(RoundedCornerShape(12.dp))
            .background(backgroundColor)
            .padding(horizontal = 6.dp, vertical = 2.dp),
        textColor = textColor,
        iconTint = iconTint,
    )
}

@Preview
@Composable
fun MessageMetaBubblePreview() {
    // This text-only state shows the bubble without a status icon, next to the icon variant below.
    val vs = MessageMetaVs(
        text = "22:56",
    )
    val vs2 = MessageMetaVs(
        text = "22:56",
        statusIcon = R.drawable.ic_duble_tick,
    )
    // The bubble's default colors read EvriLinTheme.colorPalettes, so the preview must run inside
    // EvriLinTheme.
    EvriLinTheme {
        Column(
            modifier = Modifier
                .background(EvriLinTheme.colorPalettes.neutral)
                .padding(16.dp)
        ) {
            MessageMetaBubble(vs)
            // Separates the two bubbles by 4dp.
            Spacer(Modifier.size(4.dp))
            MessageMetaBubble(vs2)
        }
    }
}
