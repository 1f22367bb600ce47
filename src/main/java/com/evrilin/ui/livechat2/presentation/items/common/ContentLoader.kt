/*
 * Draws a 40dp circular, clickable button whose content follows a ContentLoaderState. Idle shows
 * the state's own icon at 24dp. Loading shows an indeterminate ring around a 16dp image icon.
 * LoadingProgress shows a ring filled to the state's progress around that same icon. Colours
 * default to the theme palette, and the ripple colour follows the progress tint unless it is given
 * separately.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.evrilin.ui.livechat2.presentation.items.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evrilin.R
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.ui.livechat2.presentation.items.common.ContentLoaderState.Idle
import com.evrilin.ui.livechat2.presentation.items.common.ContentLoaderState.Loading
import com.evrilin.ui.livechat2.presentation.items.common.ContentLoaderState.LoadingProgress

@Composable
fun ContentLoader(
    modifier: Modifier = Modifier,
    state: ContentLoaderState,
    progressTint: Color = EvriLinTheme.colorPalettes.brandedBlue300,
    rippleTint: Color = progressTint,
    iconTint: Color = EvriLinTheme.colorPalettes.neutral400,
    backgroundTint: Color = EvriLinTheme.colorPalettes.neutral100,
    onClick: () -> Unit = {},
) {
    // Remembered so the same source survives recomposition. It is passed to clickable together
    // with the ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // Modifier order matters here. Clipping comes before background and clickable, so the fill and
    // the bounded ripple are both confined to the circle.
    Box(
        modifier = modifier
            .size(40.dp)
            .clip(CircleShape)
            .background(backgroundTint)
            .clickable(
                interactionSource,
                rememberRipple(true, color = rippleTint),
                onClick = onClick,
            ),
    ) {
        // The when must cover every ContentLoaderState subclass, so adding a new state needs a new
        // branch here.
        when (state) {
            is Idle -> {
                Icon(
                    painterResource(id = state.idleIcon),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.Center),
                    tint = iconTint,
                )
            }

            // No "is" check is needed here because Loading is a singleton object, compared by
            // equality.
            Loading -> {
                // Indeterminate ring sized to the full 40dp box, so it traces the button's edge.
                CircularProgressIndicator(
                    Modifier
                        .size(40.dp)
                        .align(Alignment.Center),
                    color = progressTint,
                    strokeWidth = 2.dp,
                )
                Icon(
                    painterResource(id = R.drawable.ic_image_24),
                    contentDescription = null,
                    modifier = Modifier
                        .size(16.dp)
                        .align(Alignment.Center),
                    tint = iconTint,
                )
            }

            is LoadingProgress -> {
                // Progress is the fraction of the ring to fill, so a value of 0.25 draws a quarter
                // circle.
                CircularProgressIndicator(
                    progress = state.progress,
                    modifier = Modifier
                        .size(40.dp)
                        .align(Alignment.Center),
                    color = progressTint,
                    strokeWidth = 2.dp,
                )
                Icon(
                    painterResource(id = R.drawable.ic_image_24),
                    contentDescription = null,
                    modifier = Modifier
                        .size(16.dp)
                        .align(Alignment.Center),
                    tint = iconTint,
                )
            }
        }
    }
}

/**
 * Preview renders the Loading state inside the theme, which supplies the default tints.
 */
@Preview
@Composable
fun ContentLoaderPreview() {
    EvriLinTheme {
        ContentLoader(state = Loading)
    }
}
