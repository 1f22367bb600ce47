/*
 * Draws a message's caption text and optional status icon side by side in one row, driven entirely
 * by a MessageMetaVs value. Each part appears only when its field is non-null, so a state with
 * both fields null gives an empty row. The colours are parameters with theme-based defaults, so
 * callers can restyle it without changing the state. A preview stacks a text-only state above a
 * text-plus-icon state on the theme's neutral background.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evrilin.design.R
import com.evrilin.design.compose.theme.EvriLinTheme

/**
 * Color.Unspecified as the icon tint leaves the drawable in its own colours rather than
 * recolouring it.
 */
@Composable
fun MessageMeta(
    vs: MessageMetaVs,
    modifier: Modifier = Modifier,
    textColor: Color = EvriLinTheme.colorPalettes.neutral500,
    iconTint: Color = Color.Unspecified
) {
    val context = LocalContext.current
    Row(modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null text skips the Text composable entirely, which is different from passing an empty
        // string.
        if (vs.text != null) {
            Text(
                text = vs.text,
                color = textColor,
                style = EvriLinTheme.typography.caption
            )
        }
        if (vs.statusIcon != null) {
            // The 4dp gap is tied to the icon rather than to the text. With text null and an icon
            // set, the row therefore still starts with a 4dp gap before the icon.
            Spacer(modifier = Modifier.width(4.dp))
            Icon(
                painter = painterResource(id = vs.statusIcon),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = iconTint
            )
        }
    }
}

@Composable
@Preview
fun MessageMetaPreview() {
    // Both preview states share the same text, so the only visible difference between them is the
    // added status icon.
    val state1 = MessageMetaVs(text = "22:56")
    val state2 = MessageMetaVs(text = "22:56", statusIcon = R.drawable.ic_duble_tick)

    EvriLinTheme {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .background(EvriLinTheme.colorPalettes.neutral)
                .padding(16.dp)
        ) {
            MessageMeta(state1)
            Spacer(modifier = Modifier.size(4.dp))
            MessageMeta(state2)
        }
    }
}
