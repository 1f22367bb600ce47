/*
 * Provides three Modifier extensions: an outer border drawn around content, an enabled state that
 * fades and blocks touch, and a pulsing skeleton placeholder. outerBorder draws in the draw phase
 * only, while enabled and skeleton use composed so each element keeps its own remembered state and
 * animations.
 */
package com.evrilin.design.compose.ex

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evrilin.design.compose.theme.EvriLinTheme

fun Modifier.outerBorder(
    width: Dp,
    color: Color,
    cornerRadius: Dp = 0.dp
): Modifier = then(
    Modifier.drawWithContent {
        // Content is drawn first so the border paints on top of it.
        drawContent()
        val strokeWidth = width.toPx()
        // A stroke is centred on its path, so moving the rectangle out by half a stroke puts the
        // stroke's inner edge on the content bounds; with a 2px stroke the path runs from -1 to
        // size+1 and the stroke fills -2..0 outside each edge.
        val halfStrokeWidth = strokeWidth / 2
        drawRoundRect(
            color = color,
            topLeft = Offset(-halfStrokeWidth, -halfStrokeWidth),
            size = Size(
                width = size.width + strokeWidth,
                height = size.height + strokeWidth
            ),
            cornerRadius = CornerRadius(cornerRadius.toPx()),
            style = Stroke(width = strokeWidth)
        )
    }
)

@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.enabled(
    isEnabled: Boolean
): Modifier = composed {
    // Keyed on isEnabled, so the state is rebuilt with the new value whenever the flag changes,
    // and the alpha animation then retargets.
    val items = remember(isEnabled) { mutableStateOf(isEnabled) }
    // Alpha animates to 1 when enabled and to 0.5 when disabled instead of jumping.
    val alpha by animateFloatAsState(targetValue = if (items.value) 1f else 0.5f, label = "alpha")

    if (!isEnabled) {
        // Consume all pointer input while disabled
        this.then(
            Modifier
                .pointerInput(Unit) {
                    // The loop only awaits events and never returns, so this handler stays active
                    // for as long as the element is disabled.
                    awaitPointerEventScope {
                        while (true) {
                            awaitPointerEvent()
                        }
                    }
                }
                .pointerInteropFilter { true }
                .alpha(alpha)
        )
    } else {
        // The enabled branch adds no input handling and only applies the animated alpha, so an
        // element that was just enabled fades back up to full opacity.
        Modifier.alpha(alpha)
    }
}

fun Modifier.skeleton(): Modifier = composed {
    val infiniteTransition = rememberInfiniteTransition(label = "skeleton")
    // The colour swings between neutral200 and neutral300 and reverses each time. Each leg waits
    // 500ms and then animates for 500ms, after an initial 200ms offset.
    val color by infiniteTransition.animateColor(
        initialValue = EvriLinTheme.colorPalettes.neutral200,
        targetValue = EvriLinTheme.colorPalettes.neutral300,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 500, delayMillis = 500, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse,
            initialStartOffset = StartOffset(offsetMillis = 200)
        )
    )

    // The 0.5 alpha also dims the animated background.
    this
        .alpha(0.5f)
        .background(color = color, shape = RoundedCornerShape(6.dp))
}
