/*
 * Runs as a coroutine body that starts the handler's pending interaction for kind 0 and stops it
 * for any other kind.
 */
package app.coroutine

import kotlinx.coroutines.CoroutineScope

class CollectLambda(val step: PressHandler, val kind: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> PressHandler.startCollect(step)
            else -> PressHandler.stopCollect(step)
        }
    }
}
