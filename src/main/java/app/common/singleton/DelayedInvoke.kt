/*
 * Runs one deferred action chosen by kind. Kind 0 waits out the rest of a
 * StateTransitionDebouncer's minimum display time, clears its shown timestamp, then calls the
 * callback. Any other kind combines timing and slider data through a factory's layout engine.
 */
package app.common.singleton

import kotlinx.coroutines.delay
import time.ElapsedTime
import viewmodel.AudienceViewModel
import viewmodel.AutomationListViewModelFactory

class DelayedInvoke(val owner: Any, val startTime: Long, val callback: Any, val kind: Int) {

    suspend fun execute() {
        if (kind == 0) {
            val self = owner as StateTransitionDebouncer
            val callback = callback as () -> Unit

            // With minDisplayMs 500 and startTime 200 the wait is 300 ms; a zero or negative value
            // makes delay return at once.
            val elapsed = self.minDisplayMs - startTime
            delay(elapsed)
            self.lastShownAt = 0L
            callback.invoke()
        } else {
            val factory = owner as AutomationListViewModelFactory
            val viewModel = callback as AudienceViewModel
            val elapsed = ElapsedTime(startTime)
            val slider = viewModel.sliderUpdate
            val result = factory.layoutEngine.combine(elapsed, slider)
            val layoutPlacement = result.placement
        }
    }

}
