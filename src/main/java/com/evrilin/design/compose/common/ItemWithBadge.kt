/*
 * Draws an item in a box and, when showBadge is true, overlays a red dot icon at its top end
 * corner.
 */
package com.evrilin.design.compose.common

import androidx.compose.foundation.layout.Box
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import com.evrilin.design.R
import com.evrilin.design.compose.theme.EvriLinTheme

@Composable
fun ItemWithBadge(
    item: @Composable () -> Unit,
    showBadge: Boolean
) = Box(contentAlignment = Alignment.TopEnd) {
    item()
    // Emitted after the item so it draws on top, with a null description marking it decorative.
    if (showBadge) Icon(
        painter = painterResource(id = R.drawable.ic_red_dot),
        contentDescription = null,
        tint = EvriLinTheme.colorPalettes.brandedRed300
    )
}
