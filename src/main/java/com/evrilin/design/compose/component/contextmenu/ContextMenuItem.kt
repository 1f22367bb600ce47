/*
 * Draws one context-menu row from a ContextMenuItemVs, with a label that takes the spare width and
 * an optional 20dp icon at the trailing end, and the whole row clickable with a ripple. Text and
 * color values are resolved against the current Android context. A preview shows a sample row
 * inside the theme.
 */
package com.evrilin.design.compose.component.contextmenu

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evrilin.design.R
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.TextValue

@Composable
fun ContextMenuItem(
    vs: ContextMenuItemVs,
    onClick: () -> Unit,
) {
    // Remembered so the same interaction source survives recomposition and the ripple state is not
    // reset on each redraw.
    val interactionSource = remember { MutableInteractionSource() }
    // TextValue and color values resolve strings and colors through an Android Context, so it is
    // read once here.
    val context = LocalContext.current

    // Clickable comes before padding, so the ripple and touch area cover the whole row including
    // its 16dp by 12dp insets; sizeIn then caps the filled width at the default max width and
    // enforces the minimum size.
    Row(
        modifier = Modifier
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                onClick = onClick,
            )
            .fillMaxWidth()
            .sizeIn(
                minWidth = ContextMenuItemDefaultMinWidth,
                minHeight = ContextMenuItemDefaultMinHeight,
                maxWidth = ContextMenuItemDefaultMaxWidth
            )
            .padding(
                PaddingValues(
                    horizontal = 16.dp,
                    vertical = 12.dp,
                )
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f lets the label take the leftover width, which pushes any icon to the end; with
        // no style color, Unspecified lets Text fall back to the theme style or content color.
        Text(
            text = vs.text.getString(context),
            modifier = Modifier.weight(1f),
            color = vs.text.style?.getColor(context)?.let { Color(it) } ?: Color.Unspecified,
            style = EvriLinTheme.typography.body2,
        )
        vs.icon?.let { icon ->
            Spacer(Modifier.width(16.dp))
            // Without an explicit tint, the icon uses the ambient content color at the ambient
            // alpha, so it matches the surrounding content.
            Icon(
                painter = painterResource(id = icon.id),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = icon.tint?.let { Color(it.getColor(context)) } ?: LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun ContextMenuItemPreview() {
    EvriLinTheme {
        ContextMenuItem(
            vs = ContextMenuItemVs(
                id = "1",
                text = TextValue.Chars("Context Menu Item"),
                icon = ImageValue.Resource(R.drawable.ic_20_camera),
            ),
            onClick = {},
        )
    }
}
