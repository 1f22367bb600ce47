/*
 * Holds one composable lambda, built once with composableLambdaInstance under a fixed key and left
 * untracked, that shows ContentLoader variants side by side. The Row holds four loaders with 8dp
 * padding each: plain loading, loading with branded red tints, a LoadingProgress state with the
 * same tints, and an idle state that shows a drawable.
 */
package com.evrilin.ui.livechat2.presentation.items.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evrilin.R
import com.evrilin.design.compose.theme.EvriLinTheme

internal object ComposableSingletonsContentLoaderKt {
    // Preview row showing a loader in each of its states
    var lambda_1 = composableLambdaInstance(
        key = -996787325,
        tracked = false,
        block = @Composable {
            // Both shades are read once so the two tinted loaders share them: the 300 shade goes
            // to progress and icon, the 100 shade only to the background.
            val brandedRed100 = EvriLinTheme.colorPalettes.brandedRed100
            val brandedRed300 = EvriLinTheme.colorPalettes.brandedRed300
            // Start arrangement and Top alignment keep the loaders in call order, aligned at their
            // top edges.
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                // No tints are passed, so ContentLoader's own defaults apply.
                ContentLoader(
                    modifier = Modifier.padding(8.dp), state = ContentLoaderState.Loading
                )
                ContentLoader(
                    modifier = Modifier.padding(8.dp), state = ContentLoaderState.Loading,
                    progressTint = brandedRed300, iconTint = brandedRed300,
                    backgroundTint = brandedRed100
                )
                // This state carries a value, 0.7f, where Loading carries none.
                ContentLoader(
                    modifier = Modifier.padding(8.dp),
                    state = ContentLoaderState.LoadingProgress(0.7f),
                    progressTint = brandedRed300, iconTint = brandedRed300,
                    backgroundTint = brandedRed100
                )
                // Idle takes a drawable resource id and again uses default tints.
                ContentLoader(
                    modifier = Modifier.padding(8.dp),
                    state = ContentLoaderState.Idle(R.drawable.bot_avatar)
                )
            }
        })
}
