/*
 * Builds a dropdown menu row in which a label in the theme's body2 style fills the free width,
 * then a 16 dp gap and a 20 dp trailing icon tinted from the EvriLin palette.
 */
package com.evrilin.design.compose.common.menu

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.evrilin.design.compose.theme.EvriLinTheme

@Composable
fun ContextMenuItem2(
    modifier: Modifier = Modifier,
    text: String,
    @DrawableRes iconRes: Int,
    onClick: () -> Unit,
) {
    // The label's weight of 1f takes up the remaining row width and pushes the icon to the
    // trailing edge; the icon has no content description, so screen readers announce only the
    // label.
    DropdownMenuItem(onClick = onClick, modifier = modifier, content = {
        Text(
            text = text, modifier = Modifier.weight(1f),
            color = EvriLinTheme.colorPalettes.neutral500,
            style = EvriLinTheme.typography.body2
        )
        Spacer(Modifier.width(16.dp))

        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = EvriLinTheme.colorPalettes.neutral400
        )
    })
}
