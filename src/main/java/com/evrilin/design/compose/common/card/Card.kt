/*
 * Draws a card surface in the theme's neutral color, with a rounded soft shadow and a hairline
 * border by default, and places the caller's content in a Box. The caller's modifier comes first,
 * then shadow, border and background. A click handler with a ripple is appended only when onClick
 * is given.
 */
package com.evrilin.design.compose.common.card

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evrilin.design.compose.theme.EvriLinTheme

@Composable
fun Card(
    modifier: Modifier = Modifier,
    cornerRadius: Dp = 12.dp,
    elevation: Dp = 8.dp,
    borderWidth: Dp = Dp.Hairline,
    onClick: (() -> Unit)? = null,
    content: @Composable BoxScope.() -> Unit,
) {
    val colorPalette = EvriLinTheme.colorPalettes
    // The same 20%-alpha default shadow color feeds both ambient and spot, which keeps the shadow
    // faint at any elevation.
    val shadowColor = DefaultShadowColor.copy(alpha = 0.2f)

    // Background takes no shape, so the rounded corners come from the shadow's clip, which is
    // requested at every elevation.
    val backgroundModifier = modifier
        .shadow(
            elevation = elevation,
            shape = RoundedCornerShape(cornerRadius),
            clip = true,
            ambientColor = shadowColor,
            spotColor = shadowColor,
        )
        .border(
            width = borderWidth,
            color = colorPalette.neutral200,
            shape = RoundedCornerShape(cornerRadius),
        )
        .background(colorPalette.neutral)

    // A null onClick yields the empty Modifier, so the card takes no clicks and shows no ripple.
    val clickModifier = if (onClick != null) {
        val interactionSource = remember { MutableInteractionSource() }
        val indication = ripple(bounded = true, color = colorPalette.neutral300)
        Modifier.clickable(
            interactionSource = interactionSource,
            indication = indication,
            onClick = onClick,
        )
    } else {
        Modifier
    }

    // The click modifier is chained after the shadow clip, so the bounded ripple is drawn inside
    // the rounded corners.
    Box(
        modifier = backgroundModifier.then(clickModifier),
        content = content,
    )
}
