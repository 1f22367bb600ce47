/*
 * Fixes Material's circular progress indicator at 24dp with a 2dp stroke, so callers set only the
 * modifier and color.
 */
package com.evrilin.design.compose.component

import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun CircularProgressIndicator(
    modifier: Modifier = Modifier,
    color: Color,
) {
    // The named strokeWidth argument resolves this call to Material's overload, not this function.
    // Because the caller's modifier comes first, any size the caller sets wins over 24dp.
    CircularProgressIndicator(
        modifier = modifier.size(24.dp),
        color = color,
        strokeWidth = 2.dp,
    )
}
