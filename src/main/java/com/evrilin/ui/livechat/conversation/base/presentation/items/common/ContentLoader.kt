/*
 * Draws a 40dp circular button whose look follows a ContentLoaderState. It shows an icon when
 * idle, a spinning ring with a small close icon while loading, or a ring filled to the known
 * progress with the same icon. The caller owns the state and replaces it. This composable only
 * renders the state and forwards taps to onClick. The same callback fires in every state, so
 * callers that need different actions must check the state themselves.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evrilin.design.R
import com.evrilin.design.compose.theme.EvriLinTheme

@Composable
fun ContentLoader(
    modifier: Modifier = Modifier,
    state: ContentLoaderState,
    color: Color = EvriLinTheme.colorPalettes.brandedBlue300,
    rippleColor: Color = color,
    iconTint: Color = EvriLinTheme.colorPalettes.neutral400,
    backgroundColor: Color = EvriLinTheme.colorPalettes.neutral100,
    onClick: (() -> Unit) = {},
) {
    // Remembered so that the same source survives recomposition and the ripple keeps tracking a
    // press that is still going on.
    val interactionSource = remember { MutableInteractionSource() }
    // The caller's modifier comes first, so its padding or offsets apply outside the fixed 40dp
    // size. Clipping to a circle before background and clickable keeps both the fill and the
    // bounded ripple inside the circle.
    val clickableModifier = modifier
        .size(40.dp)
        .clip(CircleShape)
        .background(backgroundColor)
        .clickable(
            interactionSource = interactionSource,
            indication = ripple(bounded = true, color = rippleColor),
            onClick = onClick
        )
    // Each child calls align(Center), which overrides the TopStart default, so every icon and ring
    // sits centred.
    Box(modifier = clickableModifier, contentAlignment = Alignment.TopStart) {
        when (state) {
            is ContentLoaderState.Idle -> {
                Icon(
                    painter = painterResource(id = state.idleIcon),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.Center),
                    tint = iconTint
                )
            }
            ContentLoaderState.Loading -> {
                // With no progress argument the ring is indeterminate and spins endlessly; its
                // 40dp size matches the box, so it traces the circle's edge.
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(40.dp)
                        .align(Alignment.Center),
                    color = color,
                    strokeWidth = 2.dp,
                )
                Icon(
                    painter = painterResource(id = R.drawable.ic_close),
                    contentDescription = null,
                    modifier = Modifier
                        .size(16.dp)
                        .align(Alignment.Center),
                    tint = iconTint
                )
            }
            is ContentLoaderState.LoadingProgress -> {
                // The material indicator reads progress as a fraction, so 0.25f draws a quarter of
                // the ring.
                CircularProgressIndicator(
                    progress = state.progress,
                    modifier = Modifier
                        .size(40.dp)
                        .align(Alignment.Center),
                    color = color,
                    strokeWidth = 2.dp,
                )
                Icon(
                    painter = painterResource(id = R.drawable.ic_close),
                    contentDescription = null,
                    modifier = Modifier
                        .size(16.dp)
                        .align(Alignment.Center),
                    tint = iconTint
                )
            }
        }
    }
}

@Preview
@Composable
fun ContentLoaderPreview() {
    // Wrapped in EvriLinTheme so that the default colours, taken from EvriLinTheme.colorPalettes,
    // are read inside the theme.
    EvriLinTheme {
        ContentLoader(state = ContentLoaderState.Idle(idleIcon = R.drawable.ic_12_arrow_down))
    }
}
