/*
 * Renders a one-row message caption: optional text, then an optional status icon, both centred
 * vertically. Each part is drawn only when its MessageMetaVs field is non-null, so a state with
 * neither field gives an empty Row. Text colour and icon tint come from the caller, with theme
 * defaults. A preview stacks a text-only variant above a text-and-icon variant.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.common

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
    color: Color = EvriLinTheme.colorPalettes.neutral500,
    iconTint: Color = Color.Unspecified
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The null check lets vs.text smart-cast to String because it is a stable val.
        if (vs.text != null) {
            Text(
                text = vs.text,
                color = color,
                style = EvriLinTheme.typography.caption
            )
        }
        if (vs.statusIcon != null) {
            // The 4dp gap belongs to the icon, so an icon without text still starts with a 4dp
            // leading space.
            Spacer(Modifier.width(4.dp))
            // A null contentDescription makes accessibility services skip the icon, and the
            // default Unspecified tint draws the drawable in its own colours.
            Icon(
                painter = painterResource(vs.statusIcon),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = iconTint
            )
        }
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFE5DDD5)
@Composable
fun MessageMetaPreview() {
    val metaVs1 = MessageMetaVs(text = "22:56")
    val metaVs2 = MessageMetaVs(text = "22:56", statusIcon = R.drawable.ic_duble_tick)

    EvriLinTheme {
        Column(
            modifier = Modifier
                .background(EvriLinTheme.colorPalettes.neutral)
                .padding(16.dp)
        ) {
            MessageMeta(vs = metaVs1)
            Spacer(Modifier.size(4.dp))
            MessageMeta(vs = metaVs2)
        }
    }
}
