/*
 * Draws one icon from an IconButtonVs inside ItemWithBadge, which shows the badge when
 * vs.showBadge is set. A click runs through a clickable modifier with an unbounded ripple of
 * radius 16 dp and then calls onIconClick. The caller's modifier comes first, then the click
 * handling, then the icon background. Padding the caller supplies therefore sits outside the
 * clickable and ripple area.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.evrilin.ui.livechat2.presentation.items.chataction.chatbox.compose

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
    onIconClick: () -> Unit
) {
    // The remember call keeps one interaction source across recompositions. Without it, each
    // recomposition would create a new source and drop any press feedback that is in progress.
    ItemWithBadge(item = {
        val interactionSource = remember { MutableInteractionSource() }
        val rippleIndication = rememberRipple(
            bounded = false,
            radius = 10.dp + 6.dp,
        )
        val iconClickModifier = Modifier.clickable(
            indication = rippleIndication,
            interactionSource = interactionSource,
        ) {
            onIconClick()
        }
        Icon(
            modifier = modifier.then(iconClickModifier).iconBackground(
                background = vs.iconBackground
            ),
            value = vs.icon
        )
    }, showBadge = vs.showBadge)
}
