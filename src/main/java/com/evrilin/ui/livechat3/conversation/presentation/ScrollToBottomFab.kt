/*
 * Draws a 40 dp floating action button in the theme's neutral color and forwards each click to
 * onClick.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.material.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evrilin.design.compose.theme.EvriLinTheme

@Composable
fun ScrollToBottomFab(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Remembered so that the same interaction source, and with it the pressed state, survives
    // recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    FloatingActionButton(
        onClick = onClick,
        modifier = modifier.size(40.dp),
        interactionSource = interactionSource,
        backgroundColor = EvriLinTheme.colorPalettes.neutral,
    ) {
    }
}
