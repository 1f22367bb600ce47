/*
 * Debounces a loading indicator. start delays the show callback by delayMs, and stop keeps the
 * indicator up until minShowTime has passed since it was shown. Each call cancels any pending job,
 * so a stop soon after start runs only the hide callback, and force skips both waits.
 */
package com.evrilin.ui.util

import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ProgressTimeLatch(
    private val delayMs: Long = 250,
    private val minShowTime: Long = 500,
    private val scope: CoroutineScope,
) {

    sealed class State {
        object Loading : State()
        object NotLoading : State()
    }

    private var hideJob: Job? = null
    private var showJob: Job? = null

    private var state: State = State.NotLoading
    private var showTime = 0L

    fun start(force: Boolean = false, block: () -> Unit = {}) {
        setState(State.Loading, force, block)
    }

    fun stop(force: Boolean = false, block: () -> Unit = {}) {
        setState(State.NotLoading, force, block)
    }

    /**
     * Both jobs are cancelled first so that only the latest call's callback can run; a repeated
     * call for the current state runs its block at once.
     */
    private fun setState(newState: State, force: Boolean = false, block: () -> Unit) {
        showJob?.cancel()
        hideJob?.cancel()

        if (state == newState) {
            block()
            return
        }

        state = newState
        when (newState) {
            State.Loading -> if (force) show(block) else showDelayed(block)
            State.NotLoading -> if (force) hide(block) else hideDelayed(block)
        }
    }

    private fun showDelayed(block: () -> Unit) {
        // Main.immediate runs on the main thread without redispatching when already there.
        showJob = scope.launch(Dispatchers.Main.immediate) {
            delay(delayMs)
            show(block)
        }
    }

    private fun hideDelayed(block: () -> Unit) {
        // If show never ran, showTime is 0 and hide runs at once. For example, a show 200 ms ago
        // with minShowTime 500 waits 300 ms.
        val timeSinceShow = SystemClock.uptimeMillis() - showTime
        if (timeSinceShow < minShowTime) {
            hideJob = scope.launch(Dispatchers.Main.immediate) {
                delay(minShowTime - timeSinceShow)
                hide(block)
            }
        } else {
            hide(block)
        }
    }

    private fun show(block: () -> Unit) {
        showTime = SystemClock.uptimeMillis()
        block()
    }

    private fun hide(block: () -> Unit) {
        // Resetting to zero makes a later hideDelayed treat the indicator as shown long enough.
        showTime = 0
        block()
    }
}
