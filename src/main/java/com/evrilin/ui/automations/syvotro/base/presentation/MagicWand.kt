/*
 * Draws a small decorative lightning icon on a rounded neutral tile, taking its colors from the
 * design system theme.
 */
package com.evrilin.ui.automations.syvotro.base.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.evrilin.design.R
import com.evrilin.design.compose.theme.EvriLinTheme

@Composable
fun MagicWand(modifier: Modifier = Modifier) {
    // Modifier order matters: size fixes a 24 dp box, background fills all of it with 4 dp
    // corners, and padding then insets the glyph to 24 − 2×4 = 16 dp. The null description marks
    // the icon as decorative for accessibility.
    Icon(
        painter = painterResource(R.drawable.ic_lightning),
        contentDescription = null,
        modifier = modifier
            .size(24.dp)
            .background(EvriLinTheme.colorPalettes.neutral100, RoundedCornerShape(4.dp))
            .padding(4.dp),
        tint = EvriLinTheme.colorPalettes.neutral400,
    )
}
