/*
 * Draws a map pin with an info bubble above it, both centered horizontally in a top-aligned
 * column. The bubble is shaped and clipped by InfoBubbleShape, filled with the theme's neutral
 * color and held to a minimum size. It is clickable with a bounded ripple only when a click
 * callback is supplied.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.evrilin.ui.livechat3.addresssearch.confirmation.presentation.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.Icon
import androidx.compose.material.minimumInteractiveComponentSize
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.evrilin.design.R
import com.evrilin.design.compose.theme.EvriLinTheme

@Composable
fun CenteredPinWithInfoBubble(
    modifier: Modifier,
    onInfoContentClick: (() -> Unit)?,
    infoContent: @Composable () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null onInfoContentClick gives a bubble that is shown but does not react to taps.
        InfoBubble(onClick = onInfoContentClick, content = infoContent)
        Spacer(Modifier.height(4.dp))
        Pin()
    }
}

@Composable
private fun InfoBubble(
    onClick: (() -> Unit)?,
    content: @Composable () -> Unit,
) {
    val arcRadius = 12.dp
    val pinHeight = 24.dp
    // The remembered shape keeps one instance across recompositions, and the constant arguments
    // need no keys.
    val shape = remember {
        InfoBubbleShape(
            arcRadius,
            pinHeight,
            arcRadius
        )
    }
    // Minimum height is 48dp plus the 12dp arc radius, so 60dp. Clipping after the background
    // confines the later ripple to the shape.
    var clickableModifier = Modifier
        .minimumInteractiveComponentSize()
        .sizeIn(minWidth = 56.dp, minHeight = 48.dp + arcRadius)
        .background(EvriLinTheme.colorPalettes.neutral, shape)
        .clip(shape)
        .run {
            // With no callback the chain is returned unchanged, so no click semantics or ripple
            // are added.
            if (onClick == null) return@run this
            val interactionSource = remember { MutableInteractionSource() }
            clickable(
                interactionSource = interactionSource,
                indication = rememberRipple(bounded = true),
                onClick = onClick
            )
        }

    // Bottom padding keeps the content clear of the bubble's tail
    Box(
        modifier = clickableModifier.padding(bottom = arcRadius),
        contentAlignment = Alignment.TopStart,
        propagateMinConstraints = true
    ) {
        content()
    }
}

@Composable
private fun Pin() {
    // Unspecified tint keeps the drawable's own colors. The null description leaves the pin
    // unannounced to accessibility services.
    Icon(
        painter = painterResource(R.drawable.ic_pin),
        contentDescription = null,
        modifier = Modifier,
        tint = Color.Unspecified
    )
}
