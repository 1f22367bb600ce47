/*
 * Renders a 24 dp tinted icon that answers touches with an unbounded ripple of 24 dp radius. A
 * non-null long-press handler selects combinedClickable so both tap and long press fire, and
 * otherwise plain clickable handles taps only.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.chatbox

import androidx.annotation.DrawableRes
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SimpleIconButton(
    modifier: Modifier = Modifier,
    @DrawableRes iconId: Int,
    tint: Color,
    onClick: () -> Unit,
    onLongClick: (() -> Unit)? = null,
) {
    Icon(
        painter = painterResource(iconId),
        contentDescription = null,
        modifier = modifier
            .size(24.dp)
            .let {
                // For example, SendButton called without onLongClick passes null here and takes
                // the clickable branch.
                if (onLongClick != null) {
                    // Each branch remembers its own interaction source, so switching onLongClick
                    // between null and non-null across recompositions starts a fresh one.
                    val interactionSource = remember { MutableInteractionSource() }
                    it.combinedClickable(
                        interactionSource = interactionSource,
                        indication = ripple(bounded = false, radius = 24.dp),
                        onLongClick = onLongClick,
                        onClick = onClick
                    )
                } else {
                    val interactionSource = remember { MutableInteractionSource() }
                    it.clickable(
                        indication = ripple(bounded = false, radius = 24.dp),
                        interactionSource = interactionSource,
                        onClick = onClick
                    )
                }
            },
        tint = tint
    )
}
