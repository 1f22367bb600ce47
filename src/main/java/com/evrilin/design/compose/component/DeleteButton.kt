/*
 * Renders a full-width delete action as a ListItem with a trash icon, a red rounded background and
 * red title text. The caller supplies the title and the click handler, and the colors come from
 * the EvriLinTheme palette.
 */
package com.evrilin.design.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.component.listItem.ListItem
import com.evrilin.design.compose.v2.value.TextValue2
import com.evrilin.design.compose.v2.value.toTextValueChars

@Composable
fun DeleteButton(
    modifier: Modifier = Modifier,
    title: TextValue2,
    onClick: () -> Unit
) {
    // Modifier order matters here. Padding comes first, so the 16/8 dp margin lies outside the
    // tappable area. Clip precedes clickable and background, so both the ripple and the red fill
    // keep the 12 dp rounded corners.
    ListItem(
        modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clip(shape = RoundedCornerShape(12.dp))
            .clickable { onClick() }
            .background(color = EvriLinTheme.colorPalettes.brandedRed100),
        {
            // A null contentDescription marks the icon as decorative, leaving the title as the
            // accessible label.
            Icon(imageVector = Icons.Outlined.Delete, contentDescription = null)
        },
        title = title,
        titleColor = EvriLinTheme.colorPalettes.brandedRed300
    )
}

@Preview
@Composable
fun DeleteButtonPreview() {
    // Preview with a fixed title and a no-op click handler.
    DeleteButton(title = "Delete".toTextValueChars(), onClick = {})
}
