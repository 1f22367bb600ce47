/*
 * Draws a map pin with a rounded info bubble stacked above it, centered horizontally. The bubble,
 * a 4.dp gap and the pin are laid out top to bottom. The bubble paints a neutral background in a
 * custom shape and clips to it, and becomes clickable only when a handler is given. Caller content
 * fills the bubble above the padding kept free for the tail.
 */
package com.evrilin.ui.livechat.addresssearch.confirmation.presentation.screen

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
import androidx.compose.material3.ripple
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
    onClick: (() -> Unit)?,
    infoContent: @Composable () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        InfoBubble(onClick, infoContent)
        Spacer(Modifier.height(4.dp))
        Pin()
    }
}

@Composable
private fun InfoBubble(onClick: (() -> Unit)?, content: @Composable () -> Unit) {
    // Remembered so every recomposition reuses the same shape object.
    val shape = remember { InfoBubbleShape(12.dp, 24.dp, 12.dp) }
    // The extra 12.dp of height leaves room for the bubble's tail
    val sizedModifier = Modifier
        .minimumInteractiveComponentSize()
        .sizeIn(minWidth = 56.dp, minHeight = 48.dp + 12.dp)

    var modifier = sizedModifier
        .background(color = EvriLinTheme.colorPalettes.neutral, shape)
        .clip(shape)
    // With a null handler the bubble gets no click handling, so it shows no ripple.
    if (onClick != null) {
        modifier = modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(bounded = true),
            onClick = onClick
        )
    }
    // Because min constraints propagate, content gets at least 56 by 48.dp (60 minus the 12.dp
    // bottom padding), and the padding keeps it off the tail.
    Box(
        modifier = modifier
            .padding(bottom = 12.dp),
        contentAlignment = Alignment.TopStart,
        propagateMinConstraints = true
    ) {
        content()
    }
}

@Composable
private fun Pin() {
    // Unspecified tint keeps the drawable's own colors, and the null description leaves the pin
    // without a spoken label.
    Icon(
        modifier = Modifier,
        painter = painterResource(id = R.drawable.ic_pin),
        contentDescription = null,
        tint = Color.Unspecified
    )
}
