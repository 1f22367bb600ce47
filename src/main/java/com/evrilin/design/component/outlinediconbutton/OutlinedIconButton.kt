/*
 * Draws a rounded, outlined, clickable tile with an icon stacked above a one-line label, using
 * theme colours and typography. The preview renders three variants side by side to show default
 * sizing, a narrow fixed width and a custom tint.
 */
package com.evrilin.design.component.outlinediconbutton

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evrilin.design.R
import com.evrilin.design.compose.theme.EvriLinTheme

/**
 * Only icon, text and onClick are required, so callers can pass onClick as a trailing lambda. The
 * ripple colour defaults to the icon tint unless it is given separately.
 */
@Composable
fun OutlinedIconButton(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    iconTint: Color = EvriLinTheme.colorPalettes.brandedBlue300,
    rippleColor: Color = iconTint,
    text: String,
    onClick: () -> Unit
) {
    // Clipping comes before clickable so the bounded ripple stays inside the 12dp rounded corners.
    // The border is then drawn with the same shape so that the outline and the clip line up.
    Column(modifier
        .clip(RoundedCornerShape(12.dp))
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(true, color = rippleColor),
            onClick = onClick
        )
        .border(1.dp, EvriLinTheme.colorPalettes.neutral200, RoundedCornerShape(12.dp)),
        Arrangement.Top,
        Alignment.Start
    ) {
        // The label text doubles as the icon's content description. The 24dp icon with 12dp side
        // padding makes the tile at least 48dp wide.
        Icon(
            painterResource(icon),
            contentDescription = text,
            modifier = Modifier
                .padding(12.dp, 8.dp)
                .size(24.dp),
            iconTint
        )
        // The label uses the same 12dp side inset as the icon and adds only bottom padding, so it
        // sits directly under the icon.
        Text(
            text,
            modifier = Modifier
                .padding(start = 12.dp, end = 12.dp, bottom = 8.dp),
            color = EvriLinTheme.colorPalettes.neutral500,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = EvriLinTheme.typography.body2
        )
    }
}

@Preview(showSystemUi = true)
@Composable
fun OutlinedIconButton() {
    // The component reads EvriLinTheme colours and typography, so previews must wrap it in the
    // theme.
    EvriLinTheme {
        Row(
            Modifier
                .background(EvriLinTheme.colorPalettes.neutral)
                .padding(16.dp),
            Arrangement.Start,
            Alignment.Top
        ) {
            // With no width set, the tile sizes to the wider of its icon and label.
            OutlinedIconButton(
                icon = R.drawable.ic_attach,
                text = "Attachment"
            ) {}
            // At 80dp wide, the label gets 80 − 24 = 56dp. Text longer than that is cut to one
            // line with an ellipsis.
            OutlinedIconButton(
                icon = R.drawable.ic_attach,
                text = "Attachment",
                modifier = Modifier
                    .padding(start = 16.dp)
                    .width(80.dp)
            ) {}
            // Passing a red tint also makes the ripple red, because rippleColor defaults to
            // iconTint.
            OutlinedIconButton(
                icon = R.drawable.ic_file,
                iconTint = EvriLinTheme.colorPalettes.brandedRed300,
                text = "Attachment",
                modifier = Modifier
                    .padding(start = 16.dp)
                    .width(150.dp)
            ) {}
        }
    }
}
