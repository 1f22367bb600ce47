/*
 * Draws a tappable rounded list row with a plus icon and a caller-supplied title, both tinted
 * branded blue 300 on a branded blue 100 fill, and reports taps through onClick. AddButton passes
 * its styled modifier and icon slot to ListItem, and the preview renders it with sample text and a
 * no-op click.
 */
package com.evrilin.ui.automations.host.blocks.text.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evrilin.design.R
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.component.listItem.ListItem
import com.evrilin.design.compose.v2.value.TextValue2
import com.evrilin.design.compose.v2.value.toTextValueChars

@Composable
fun AddButton(
    modifier: Modifier = Modifier,
    title: TextValue2,
    onClick: () -> Unit,
) {
    // Padding comes first, so the 16dp by 8dp margin stays outside the tappable area; clip then
    // precedes clickable and background, so the press ripple and the fill both stay inside the
    // 12dp rounded corners.
    ListItem(
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clip(RoundedCornerShape(12.dp))
            .clickable { onClick() }
            .background(EvriLinTheme.colorPalettes.brandedBlue100),
        contentLeft = { iconModifier ->
            Icon(
                modifier = iconModifier.size(24.dp),
                painter = painterResource(R.drawable.ic_plus),
                contentDescription = null,
                tint = EvriLinTheme.colorPalettes.brandedBlue300,
            )
        },
        title = title,
        titleColor = EvriLinTheme.colorPalettes.brandedBlue300,
    )
}

/**
 * Only for the IDE preview: it supplies just the required parameters and leaves the modifier at
 * its default.
 */
@Preview
@Composable
fun AddButtonPreview() {
    AddButton(
        title = "Add something".toTextValueChars(),
        onClick = {},
    )
}
