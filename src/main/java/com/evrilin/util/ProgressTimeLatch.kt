/*
 * Debounces a progress indicator. `start` and `stop` both go through `setState`, which first
 * cancels any pending show or hide job, so only the latest request can run its block. A non-forced
 * `start` waits `delayMs` on the main dispatcher, then runs its block and records `showTime`. A
 * non-forced `stop` uses that `showTime` to hold the hide back until `minShowTime` has passed.
 * `force` skips both waits.
 */
package com.evrilin.util

import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Shows progress only after delayMs and, once shown, keeps it for at least minShowTime.
class ProgressTimeLatch(private val delayMs: Long = 250,
                        private val minShowTime: Long = 500,
                        private val scope: CoroutineScope) {

    sealed class State {
        object Loading : State()
        object NotLoading : State()
    }

    private var state: State = State.NotLoading
    private var showJob: Job? = null
    private var hideJob: Job? = null

    private var showTime = 0L

    fun start(force: Boolean = false, block: () -> Unit = {}) {
        setState(State.Loading, force, block)
    }

    fun stop(force: Boolean = false, block: () -> Unit = {}) {
        setState(State.NotLoading, force, block)
    }

    private fun setState(state: State, force: Boolean = false, block: () -> Unit) {
        showJob?.cancel()
        hideJob?.cancel()
        // Asking for the current state runs the block at once, and any delayed transition just
        // cancelled above is dropped.
        if (this.state == state) {
            block()
        } else {
            this.state = state
            if (state == State.Loading) {
                if (force) {
                    show(block)
                } else {
                    showDelayed(block)
                }
            } else {
                if (force) {
                    hide(block)
                } else {
                    hideDelayed(block)
                }
            }
        }
    }

    private fun showDelayed(block: () -> Unit) {
        showJob = scope.launch(Dispatchers.Main.immediate) {
            delay(delayMs)
            show(block)
        }
    }

    private fun hideDelayed(block: () -> Unit) {
        // This is the time since the show. For example, shown at 1000 and stopped at 1200 gives
        // 200, so with the default 500 the hide waits 300 more ms. If progress was never shown,
        // `showTime` is 0, so the hide is immediate in practice.
        val show = SystemClock.uptimeMillis() - showTime
        if (show < minShowTime) {
            hideJob = scope.launch(Dispatchers.Main.immediate) {
                delay(minShowTime - show)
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
        showTime = 0
        block()
    }
}
