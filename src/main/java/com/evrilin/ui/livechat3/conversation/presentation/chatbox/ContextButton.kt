/*
 * Draws a small pill-shaped icon button on the neutral background, tinted by the caller, with a
 * fixed 48 by 40 dp size.
 */
package com.evrilin.ui.livechat3.conversation.presentation.chatbox

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.evrilin.design.compose.theme.EvriLinTheme

@Composable
fun ContextButton(
    modifier: Modifier = Modifier,
    @DrawableRes iconId: Int,
    iconTint: Color,
    onClick: () -> Unit,
) {
    // Turning off minimum touch target enforcement keeps IconButton from growing to the 48 dp
    // minimum, so the 40 dp height holds.
    CompositionLocalProvider(
        LocalMinimumInteractiveComponentEnforcement provides false,
    ) {
        // Size comes before background so the fill covers exactly 48 by 40; the 40 dp corner
        // radius is clamped to half the 40 dp height, 20 dp, making both ends fully round.
        IconButton(
            onClick = onClick,
            modifier = modifier
                .size(
                    width = 48.dp,
                    height = 40.dp,
                )
                .background(
                    color = EvriLinTheme.colorPalettes.neutral100,
                    shape = RoundedCornerShape(40.dp),
                )
        ) {
            // A null contentDescription gives the icon no spoken label of its own.
            Icon(
                modifier = Modifier
                    .size(24.dp),
                painter = painterResource(id = iconId),
                tint = iconTint,
                contentDescription = null,
            )
        }
    }
}
