/*
 * Pulses a message item: after 150 ms it scales up to 1.07 over 300 ms, holds, shrinks back to 1
 * over 300 ms, then records the index and fires the callback.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.EaseInOutCubic as EaseInOutCubicEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.delay

internal suspend fun animateMessageHighlight(
    itemScaleAnimation: Animatable<Float, AnimationVector1D>,
    lastMessageHighlightValueIndex: MutableState<Int?>,
    messageHighlightValueIndex: Int,
    onMessageHighlighted: () -> Unit,
) {
    val zoomInTime = 300
    delay(150)
    itemScaleAnimation.animateTo(1.07f, tween(zoomInTime, easing = EaseInOutCubicEasing))
    // animateTo returns only once the zoom ends, so this adds a further 300 ms hold at full size.
    delay(zoomInTime.toLong())
    itemScaleAnimation.animateTo(1f, tween(zoomInTime, easing = EaseInOutCubicEasing))
    lastMessageHighlightValueIndex.value = messageHighlightValueIndex
    onMessageHighlighted()
}
