/*
 * Draws one metadata row for a chat message: optional text in caption style, followed by an
 * optional 16dp status icon. Both values come from a MessageMetaVs, and either one may be missing.
 * The caller can set the text color and the icon tint.
 */
package com.evrilin.ui.livechat2.presentation.items.common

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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evrilin.design.R
import com.evrilin.design.compose.theme.EvriLinTheme

@Composable
fun MessageMeta(
    vs: MessageMetaVs,
    modifier: Modifier = Modifier,
    textColor: Color = EvriLinTheme.colorPalettes.neutral500,
    iconTint: Color = Color.Unspecified,
) {
    // Children run from the start edge and are centred vertically, so the 16dp icon lines up with
    // the caption text.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null text adds no Text node, so only the icon, if any, is shown.
        vs.text?.let { Text(
            text = it,
            color = textColor,
            style = EvriLinTheme.typography.caption
        ) }
        // The 4dp spacer is inside this let, so it appears only with an icon; without text, the
        // icon still starts 4dp in.
        vs.statusIcon?.let {
            Spacer(modifier = Modifier.width(4.dp))
            // With a null contentDescription, accessibility services skip the icon; the default
            // Color.Unspecified tint draws the drawable's own colors.
            Icon(
                painter = painterResource(it),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = iconTint,
            )
        }
    }
}

@Preview
@Composable
fun MessageMetaPreview() {
    // Shows both states, text only and text with the double-tick icon, with a 4dp gap between
    // them.
    val vs = MessageMetaVs(text = "22:56", statusIcon = null)
    val vs2 = MessageMetaVs(text = "22:56", statusIcon = R.drawable.ic_duble_tick)
    EvriLinTheme {
        Column(
            modifier = Modifier
                .background(EvriLinTheme.colorPalettes.neutral)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            MessageMeta(vs)
            Spacer(modifier = Modifier.size(4.dp))
            MessageMeta(vs2)
        }
    }
}
