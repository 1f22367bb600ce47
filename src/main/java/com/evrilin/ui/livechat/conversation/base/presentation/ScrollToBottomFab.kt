/*
 * Draws a small round floating action button with a centred downward arrow and passes taps to the
 * caller's onClick.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evrilin.R
import com.evrilin.design.compose.theme.EvriLinTheme

@Composable
fun ScrollToBottomFab(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Remembered so the same interaction source, and with it the press state, survives
    // recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    // size(40.dp) follows the caller's modifier, so a size already set there takes precedence over
    // the 40dp.
    FloatingActionButton(
        onClick = onClick,
        modifier = modifier
            .size(40.dp),
        interactionSource = interactionSource,
        backgroundColor = EvriLinTheme.colorPalettes.neutral
    ) {
        // Overrides the FAB's default content color so the icon is tinted neutral400 whatever the
        // background.
        CompositionLocalProvider(LocalContentColor provides EvriLinTheme.colorPalettes.neutral400) {
            // The Box fills the button so that Center alignment puts the icon in the middle of it.
            Box(modifier = Modifier.fillMaxSize()) {
                // The content description comes from a string resource so screen readers can
                // announce the action.
                Icon(
                    modifier = Modifier
                        .align(Alignment.Center),
                    painter = painterResource(id = R.drawable.ic_direction_down_20),
                    contentDescription = stringResource(id = R.string.lc_scroll_to_bottom)
                )
            }
        }
    }
}
