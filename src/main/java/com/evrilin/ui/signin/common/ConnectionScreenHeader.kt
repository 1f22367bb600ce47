/*
 * Header for the sign-in connection screens, defined on ColumnScope so it is called inside a
 * Column and adds a large icon with a title stacked below it.
 */
package com.evrilin.ui.signin.common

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
fun ColumnScope.ConnectionScreenHeader(iconRes: Int, title: String) {

    // The icon is decorative, and the unspecified tint keeps the drawable's own colors; padding
    // comes before size, so the icon is 160dp inside a 208dp by 184dp box.
    Icon(
        painter = painterResource(iconRes),
        contentDescription = null,
        modifier = Modifier
            .padding(top = 24.dp)
            .padding(horizontal = 24.dp)
            .size(160.dp)
            .wrapContentWidth(),
        tint = Color.Unspecified,
    )

    // The title fills the width left after the 24dp margin on each side.
    Text(
        text = title,
        style = EvriLinTheme.typography.h5,
        color = EvriLinTheme.colorPalettes.neutral500,
        modifier = Modifier
            .padding(top = 16.dp)
            .padding(horizontal = 24.dp)
            .fillMaxWidth(),
    )
}
