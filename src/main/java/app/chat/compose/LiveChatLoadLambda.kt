/*
 * Suspending function object that scrolls the given position provider to one fixed position; the
 * coroutine scope argument is not used.
 */
package app.chat.compose

import kotlinx.coroutines.CoroutineScope
import layout.snap.PositionProvider
import layout.snap.scrollToPosition

internal class LiveChatLoadLambda(
    private val positionProvider: PositionProvider,
    private val position: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        scrollToPosition(positionProvider, position)
    }
}
