/*
 * Draws a circular close icon that acts as a button: the icon sits on a neutral circle, shows a
 * bounded ripple when pressed and calls onClick.
 */
package com.evrilin.design.component.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evrilin.design.R
import com.evrilin.design.compose.theme.EvriLinTheme

@Composable
fun CloseButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Remembered so the same interaction source, and the ripple state it holds, survives
    // recomposition.
    val source = remember { MutableInteractionSource() }

    // Modifier order matters here: clipping before the background and clickable keeps both the
    // fill and the ripple circular. Padding comes after clickable, so the whole 36dp circle is
    // tappable while the glyph is drawn inside at 24dp (36 − 2×6).
    Icon(
        painter = painterResource(R.drawable.ic_close),
        contentDescription = null,
        modifier = modifier
            .size(36.dp)
            .clip(CircleShape)
            .background(EvriLinTheme.colorPalettes.neutral100)
            .clickable(
                interactionSource = source,
                indication = ripple(bounded = true),
                onClick = onClick
            )
            .padding(6.dp),
        tint = EvriLinTheme.colorPalettes.neutral400
    )
}

/**
 * Shows the button inside the theme, since the colours are read from EvriLinTheme.
 */
@Preview
@Composable
fun CloseButtonPreview() = EvriLinTheme {
    CloseButton(onClick = {})
}
