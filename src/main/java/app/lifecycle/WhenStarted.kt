/*
 * Suspends the caller until the lifecycle reaches STARTED, returning at once if it already has.
 */
package app.lifecycle

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun Lifecycle.whenStarted() {
    if (currentState >= Lifecycle.State.STARTED) return
    var observer: ChannelStatus? = null
    try {
        suspendCancellableCoroutine<Unit> { continuation ->
            ChannelStatus(continuation).also { observer = it }.also(this::addObserver)
        }
    } finally {
        // Runs after resume or cancellation alike, so the observer is detached either way.
        observer?.let(this::removeObserver)
    }
}
