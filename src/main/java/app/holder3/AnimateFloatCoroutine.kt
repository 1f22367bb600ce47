package app.holder3

import app.coroutine.z1_2
import app.callbacks.i1_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import slider.SliderHost
import animation.e1_2
import animation.k_2
import animation.l1_2

/**
 * Animates [SliderHost.layoutState] to [value] using [update].
 */
suspend fun SliderHost.animateFloat(value: Float, update: k_2) {
    layoutState.c(value, update)
}

/**
 * Passes a frame callback for [target] to the frame clock until this [CoroutineScope] is no longer active.
 * The duration scale is read once before the loop starts.
 */
suspend fun CoroutineScope.animateMultiMode(target: l1_2) {
    val duration: Float = e1_2.h(coroutineContext)
    // The loop ends only when this scope is no longer active. It never returns on its own.
    while (isActive) {
        // The frame clock is looked up from the current context on every pass.
        i1_2.a(currentCoroutineContext()).N(z1_2(target, duration))
    }
}
