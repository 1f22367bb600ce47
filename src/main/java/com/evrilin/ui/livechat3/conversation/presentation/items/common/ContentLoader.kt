/*
 * Draws a 40dp round, clickable loader button whose content is chosen by a ContentLoaderState.
 * Idle shows the state's own icon. Loading shows a spinning ring, and LoadingProgress shows a
 * partly filled ring, both with the il_pause drawable centred on top. The caller owns the state
 * and the click handler, and all colours default to theme palette entries. The ripple colour
 * follows the progress colour unless it is given. The preview at the end renders each state once.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.evrilin.ui.livechat3.conversation.presentation.items.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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

@Composable
fun ContentLoader(
    modifier: Modifier = Modifier,
    state: ContentLoaderState,
    progressTint: Color = EvriLinTheme.colorPalettes.brandedBlue300,
    rippleTint: Color = progressTint,
    iconTint: Color = EvriLinTheme.colorPalettes.neutral400,
    backgroundTint: Color = EvriLinTheme.colorPalettes.neutral100,
    onClick: () -> Unit = {}
) {
    // remember keeps one interaction source across recompositions, so the ripple keeps following
    // the current press instead of restarting.
    val source = remember { MutableInteractionSource() }
    // clip comes before background and clickable, so the fill and the bounded ripple both stay
    // inside the circle. Moving clip later would give a square background and ripple.
    Box(
        modifier = modifier
            .size(40.dp)
            .clip(CircleShape)
            .background(backgroundTint)
            .clickable(
                interactionSource = source,
                indication = rememberRipple(bounded = true, color = rippleTint),
                onClick = onClick
            )
    ) {
        // The when needs no else branch because ContentLoaderState is sealed. Adding a subclass
        // makes this when incomplete until it gets its own branch.
        when (state) {
            is ContentLoaderState.Idle -> {
                Icon(
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.Center),
                    painter = painterResource(state.idleIcon),
                    contentDescription = null,
                    tint = iconTint
                )
            }
            // Loading is an object, so it is matched by equality instead of an is check.
            ContentLoaderState.Loading -> {
                // With no progress argument the indicator spins without end. At 40dp, the same
                // size as the Box, its ring runs along the clipped edge.
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(40.dp)
                        .align(Alignment.Center),
                    color = progressTint,
                    strokeWidth = 2.dp
                )
                // The Icon is declared after the indicator, so the Box draws it on top, centred
                // inside the ring.
                Icon(
                    modifier = Modifier
                        .size(16.dp)
                        .align(Alignment.Center),
                    painter = painterResource(R.drawable.il_pause),
                    contentDescription = null,
                    tint = iconTint
                )
            }
            is ContentLoaderState.LoadingProgress -> {
                // progress is a fraction from 0 to 1. For example, 0.3f fills about 30% of the
                // ring, starting at the top.
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(40.dp)
                        .align(Alignment.Center),
                    progress = state.progress,
                    color = progressTint,
                    strokeWidth = 2.dp
                )
                Icon(
                    modifier = Modifier
                        .size(16.dp)
                        .align(Alignment.Center),
                    painter = painterResource(R.drawable.il_pause),
                    contentDescription = null,
                    tint = iconTint
                )
            }
        }
    }
}

/**
 * The Column stacks the four loaders vertically inside the theme, so the theme-based default
 * colours resolve.
 */
@Preview
@Composable
fun ContentLoaderPreview() {
    EvriLinTheme {
        Column {
            ContentLoader(
                state = ContentLoaderState.Loading
            )
            ContentLoader(
                state = ContentLoaderState.LoadingProgress(0.3f)
            )
            ContentLoader(
                state = ContentLoaderState.LoadingProgress(0.7f)
            )
            ContentLoader(
                state = ContentLoaderState.Idle(R.drawable.il_pause)
            )
        }
    }
}
