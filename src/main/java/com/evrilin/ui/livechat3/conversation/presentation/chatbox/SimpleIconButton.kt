/*
 * Draws a drawable resource as a tinted 24 dp icon that works as a button with an unbounded
 * ripple. The caller's modifier gets a fixed size first and then one click modifier, picked by
 * whether a long-click handler is given, before Icon draws it.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.evrilin.ui.livechat3.conversation.presentation.chatbox

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun SimpleIconButton(
    modifier: Modifier = Modifier,
    @DrawableRes iconId: Int,
    iconTint: Color,
    onClick: () -> Unit,
    onLongClick: (() -> Unit)? = null
) {
    // Size comes before the click modifier, so clicks land on the 24 dp box, while the 24 dp
    // ripple radius lets the ripple spread past that box.
    val iconModifier = modifier
        .size(24.dp)
        .run {
            // Long-click support only when a long-click handler is given
            onLongClick?.let {
                combinedClickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = rememberRipple(bounded = false, radius = 24.dp),
                    onLongClick = onLongClick,
                    onClick = onClick
                )
            } ?: clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = rememberRipple(bounded = false, radius = 24.dp),
                onClick = onClick
            )
        }
    // With a null contentDescription, the icon gives accessibility services no label of its own.
    Icon(
        painter = painterResource(id = iconId),
        contentDescription = null,
        modifier = iconModifier,
        tint = iconTint
    )
}
