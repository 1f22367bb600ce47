package app.common.singleton

import android.os.SystemClock
import androidx.lifecycle.LifecycleCoroutineScope as t_2
import kotlinx.coroutines.Job as CoroutineJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * Saklar state primer/sekunder: primer tampil setelah jeda [showDelayMs]; pindah dari primer menunggu hingga primer tampil minimal [minDisplayMs].
 */
class StateTransitionDebouncer(
    /** Delay sebelum tampil state primary */
    val showDelayMs: Long,
    /** Minimum durasi primary sebelum boleh pindah ke sekunder */
    val minDisplayMs: Long,
    val lifecycleOwner: t_2,
) {
    /**
     * Defaults: primary shows after 250 ms and stays at least 500 ms.
     */
    constructor(lifecycleOwner: t_2) : this(250L, 500L, lifecycleOwner)

    var showJob: CoroutineJob? = null
    var delayJob: CoroutineJob? = null

    /**
     * 0 means primary is not currently shown; set only once primary actually appears.
     */
    var lastShownAt: Long = 0L
    var currentState: Any = EmptyStateSingleton.SECONDARY

    fun transitionToDefault(onDone: () -> Unit) {
        transitionTo(EmptyStateSingleton.PRIMARY, false, onDone)
    }

    fun transitionTo(newState: Any, showImmediately: Boolean, onDone: () -> Unit) {
        // Cancelling first means only the latest request's onDone can run; superseded callbacks
        // never fire.
        showJob?.cancel(null)
        delayJob?.cancel(null)

        if (currentState == newState && !(newState == EmptyStateSingleton.PRIMARY && lastShownAt == 0L)) {
            onDone()
            return
        }

        // Set before any delay; a repeat primary request during the wait starts the wait again.
        currentState = newState

        if (newState == EmptyStateSingleton.PRIMARY) {
            if (showImmediately) {
                lastShownAt = SystemClock.uptimeMillis()
                onDone()
                return
            }
            showJob = lifecycleOwner.launch(Dispatchers.Main) {
                delay(showDelayMs)
                // Stamped after the delay, so minimum display counts from when primary appeared.
                lastShownAt = SystemClock.uptimeMillis()
                onDone()
            }
        } else {
            if (showImmediately) {
                lastShownAt = 0L
                onDone()
                return
            }

            val now = SystemClock.uptimeMillis()
            // If primary never showed, lastShownAt is 0 and elapsed is the whole uptime.
            val elapsed = now - lastShownAt

            if (elapsed >= minDisplayMs) {
                lastShownAt = 0L
                onDone()
            } else {
                // E.g. shown at 1000, now 1200, minDisplayMs 500: waits 300 ms.
                val waitTime = minDisplayMs - elapsed
                delayJob = lifecycleOwner.launch(Dispatchers.Main) {
                    delay(waitTime)
                    lastShownAt = 0L
                    onDone()
                }
            }
        }
    }

    companion object {
        /**
         * The static form the decompiled callers use (Java and Kotlin):
         * StateTransitionDebouncer.transitionToDefault(latch, onDone).
         */
        @JvmStatic
        fun transitionToDefault(latch: StateTransitionDebouncer, onDone: () -> Unit) {
            latch.transitionToDefault(onDone)
        }
    }
}
