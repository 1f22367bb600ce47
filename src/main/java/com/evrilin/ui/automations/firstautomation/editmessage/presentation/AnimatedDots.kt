/*
 * Draws three dots in a row that swell one after another and then rest, repeating for as long as
 * the composable is on screen. Each dot's radius lives in its own Animatable, which is remembered
 * across recompositions. One LaunchedEffect coroutine animates the radii in turn, and the Canvas
 * reads their current values each time it draws. The canvas size and the dot spacing both come
 * from the active radius, so a fully grown dot exactly fills its slot.
 */
package com.evrilin.ui.automations.firstautomation.editmessage.presentation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

import com.evrilin.design.compose.theme.EvriLinTheme

import kotlinx.coroutines.delay

/**
 * A symmetric cubic-bezier curve that starts and ends slowly and moves fastest in the middle of
 * each 150 ms step.
 */
private val EaseInOutCubicEasing: Easing = CubicBezierEasing(0.65f, 0f, 0.35f, 1f)

@Composable
fun AnimatedDots() {
    val dotColor = EvriLinTheme.colorPalettes.neutral300
    // Animatable and drawCircle work in pixels, so the dp sizes are converted here; at density 2,
    // 4.dp becomes 8 px and 6.dp becomes 12 px.
    val idleRadius = with(LocalDensity.current) { 4.dp.toPx() }
    val activeRadius = with(LocalDensity.current) { 6.dp.toPx() }

    // Each dot starts at the idle radius, and remember keeps the same Animatable across
    // recompositions so an animation in progress is not reset.
    val radius1 = remember { Animatable(idleRadius) }
    val radius2 = remember { Animatable(idleRadius) }
    val radius3 = remember { Animatable(idleRadius) }

    val animDuration = 150
    // Pulses each dot in turn, then pauses before starting over.
    LaunchedEffect(Unit) {
        // Each animateTo suspends until it finishes, so the dots pulse strictly in order. One
        // cycle takes 3 × (150 + 150) = 900 ms, plus the 1 s pause, about 1.9 s. Keying the effect
        // on Unit starts it once, and the loop stops only when the composable leaves composition
        // and its coroutine is cancelled.
        while (true) {
            radius1.animateTo(activeRadius, tween(animDuration, easing = EaseInOutCubicEasing))
            radius1.animateTo(idleRadius, tween(animDuration, easing = EaseInOutCubicEasing))
            radius2.animateTo(activeRadius, tween(animDuration, easing = EaseInOutCubicEasing))
            radius2.animateTo(idleRadius, tween(animDuration, easing = EaseInOutCubicEasing))
            radius3.animateTo(activeRadius, tween(animDuration, easing = EaseInOutCubicEasing))
            radius3.animateTo(idleRadius, tween(animDuration, easing = EaseInOutCubicEasing))
            delay(1_000)
        }
    }

    // Centres sit at 1, 3 and 5 active radii, which is 6, 18 and 30 dp. A 6 dp dot therefore spans
    // 0–12, 12–24 and 24–36 dp, matching the 36 × 12 dp canvas.
    Canvas(
        modifier = Modifier.width(36.dp).height(12.dp),
    ) {
        drawCircle(
            color = dotColor,
            radius = radius1.value,
            center = Offset(x = activeRadius, y = activeRadius)
        )
        drawCircle(
            color = dotColor,
            radius = radius2.value,
            center = Offset(x = 3 * activeRadius, y = activeRadius)
        )
        drawCircle(
            color = dotColor,
            radius = radius3.value,
            center = Offset(x = 5 * activeRadius, y = activeRadius)
        )
    }
}
