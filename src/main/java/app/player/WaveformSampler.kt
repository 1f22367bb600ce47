/*
 * Waits until the clock's timestamp, counted from startTime, then animates waveformPlayer toward a
 * Color2 built from samples, using a tween whose length is sampleCount.
 */
package app.player

import animation.EasingHolder
import animation.LayoutState
import animation.Transitions
import kotlinx.coroutines.delay
import app.drawing.Color2
import waveform.WaveformBarState

internal class WaveformSampler(
    private val clock: WaveformBarState,
    private val startTime: Long,
    private val waveformPlayer: LayoutState,
    private val samples: Long,
    private val sampleCount: Long,
) {
    suspend operator fun invoke() {
        val delayMillis = clock.timestamp - startTime
        // If startTime is later than the timestamp, the difference is negative and delay returns
        // at once.
        delay(delayMillis)
        val motionValue = Color2(samples)
        val transition = Transitions.tween(sampleCount.toInt(), 0, EasingHolder.easing, 2)
        LayoutState.animateTo(waveformPlayer, motionValue, transition, null, 12)
    }
}
