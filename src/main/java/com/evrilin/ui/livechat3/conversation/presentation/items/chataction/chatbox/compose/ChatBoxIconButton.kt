/*
 * Renders one clickable icon described by an IconButtonVs inside ItemWithBadge, which receives
 * vs.showBadge to decide on the badge. A tap calls onIconClick and shows an unbounded ripple of
 * radius 16 dp. The caller's modifier comes first, so its size and padding also bound the click
 * area and the background. Deprecation errors are suppressed for the whole file.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.evrilin.ui.livechat3.conversation.presentation.items.chataction.chatbox.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evrilin.design.component.icon.IconButtonVs
import com.evrilin.design.compose.common.ItemWithBadge
import com.evrilin.design.compose.compatibility.icon.Icon
import com.evrilin.design.compose.compatibility.icon.iconBackground

@Composable
fun ChatBoxIconButton(
    modifier: Modifier = Modifier,
    vs: IconButtonVs,
    onIconClick: () -> Unit,
) {
    ItemWithBadge(
        {
            // Kept in remember so the same interaction source survives recomposition and the
            // ripple keeps its press state.
            val interactionSource = remember { MutableInteractionSource() }
            Icon(
                modifier = modifier
                    .clickable(
                        interactionSource = interactionSource,
                        indication = rememberRipple(bounded = false, radius = 16.dp),
                        onClick = onIconClick,
                    )
                    .iconBackground(vs.iconBackground),
                value = vs.icon,
            )
        },
        showBadge = vs.showBadge,
    )
}
