/*
 * Draws the top of a connection screen inside a column: an icon followed by a title. Both are
 * inset 24 dp on each side, and the title sits 16 dp below the icon.
 */
package com.evrilin.ui.signin.connect.base.presentation.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.evrilin.design.compose.theme.EvriLinTheme

@Composable
fun ColumnScope.ConnectionScreenHeader(
    @DrawableRes iconRes: Int,
    title: String
) {
    // Tint is Unspecified, so the drawable keeps its own colours. The null contentDescription
    // means accessibility services treat the icon as decorative.
    Icon(
        painter = painterResource(id = iconRes),
        contentDescription = null,
        modifier = Modifier
            .padding(top = 24.dp)
            .padding(horizontal = 24.dp)
            .size(160.dp)
            .wrapContentWidth(),
        tint = Color.Unspecified
    )

    // fillMaxWidth comes after the padding, so the title spans the width left inside the 24 dp
    // margins and wraps there.
    Text(
        text = title,
        modifier = Modifier.padding(top = 16.dp).padding(horizontal = 24.dp).fillMaxWidth(),
        style = EvriLinTheme.typography.h5,
        color = EvriLinTheme.colorPalettes.neutral500
    )
}
