/*
 * Draws one text-block button as a rounded, tappable list row built from a TextBlockButtonVs
 * state, with its icon on the left and its title and subtitle beside it. Each tap calls the
 * caller's onClick, and a preview renders a sample state.
 */
package com.evrilin.ui.automations.host.blocks.text.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evrilin.design.R
import com.evrilin.design.compose.compatibility.icon.Icon
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.component.listItem.ListItem
import com.evrilin.design.compose.v2.value.toTextValueChars
import com.evrilin.design.value.toImageValue

@Composable
internal fun TextBlockButton(
    modifier: Modifier = Modifier,
    state: TextBlockButtonVs,
    onClick: () -> Unit,
) {
    // Modifier order matters: padding comes first, so the 16/8 dp margin sits outside the row. The
    // clip, the click area and the background then all cover only the inner rounded 12 dp shape,
    // and the ripple stays inside its corners.
    ListItem(
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clip(RoundedCornerShape(12.dp))
            .clickable { onClick() }
            .background(EvriLinTheme.colorPalettes.neutral100),
        contentLeft = { iconModifier ->
            Icon(
                modifier = iconModifier.size(24.dp),
                value = state.icon,
                tint = EvriLinTheme.colorPalettes.brandedBlue300
            )
        },
        title = state.title,
        subtitle = state.subtitle
    )
}

@Preview(showBackground = true)
@Composable
fun TextBlockButtonPreview() {
    // Sample values for the preview only; the payload index and oid do not affect the drawn row.
    val state = TextBlockButtonVs(
        id = "",
        payload = TextBlockButtonVs.Payload(
            index = 0,
            oid = "0"
        ),
        title = "Search with Google".toTextValueChars(),
        subtitle = "www.google.com".toTextValueChars(),
        icon = R.drawable.ic_link.toImageValue(R.color.branded_blue_300),
    )
    TextBlockButton(
        state = state,
        onClick = {}
    )
}
