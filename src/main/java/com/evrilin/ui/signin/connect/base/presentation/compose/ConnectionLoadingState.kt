/*
 * Draws a header with an icon and title, then a small centered spinner below it that takes the
 * parent column's remaining height. It is a ColumnScope extension so that the box below can use
 * weight.
 */
package com.evrilin.ui.signin.connect.base.presentation.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evrilin.design.compose.component.CircularProgressIndicator
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.ui.signin.common.ConnectionScreenHeader

@Composable
fun ColumnScope.ConnectionLoadingState(
    @DrawableRes iconRes: Int,
    title: String,
    modifier: Modifier = Modifier
) {
    ConnectionScreenHeader(iconRes, title)
    // weight(1f) makes the box take all the height left after the header. This only compiles
    // because the function runs inside a ColumnScope.
    Box(
        modifier = modifier
            .weight(1f)
            .fillMaxWidth()
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier
                .size(20.dp)
                .align(Alignment.Center),
            color = EvriLinTheme.colorPalettes.neutral300
        )
    }
}
