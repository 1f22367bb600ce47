/*
 * Reports each press in a pointer-input scope: it first reports the down, then reports one of
 * three outcomes. A release before the long-press timeout is a tap, a cancellation before the
 * timeout is reported as such, and a press held past the timeout is a long press followed by a
 * release callback. The private helper blocks until the original pointer lifts.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.ex

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.coroutineScope

suspend fun PointerInputScope.detectGestures(
    onDown: (Offset) -> Unit = {},
    onTap: (Offset) -> Unit = {},
    onLongPress: (Offset) -> Unit = {},
    onLongPressUp: (Offset) -> Unit = {},
    onCancelLongPress: () -> Unit = {}
) {
    forEachGesture {
        coroutineScope {
            awaitPointerEventScope {
                // Downs already consumed by another handler do not start a gesture.
                val down = awaitFirstDown(requireUnconsumed = true)
                onDown(down.position)

                val longPressTimeout: Long = viewConfiguration.longPressTimeoutMillis
                var waitForNextEvent: PointerInputChange? = null
                try {
                    // If no up or cancellation arrives within the timeout, withTimeout throws,
                    // which leads to the long-press branch.
                    waitForNextEvent = withTimeout(longPressTimeout) {
                        waitForUpOrCancellation()
                    }
                    // A null result means the gesture was cancelled instead of released.
                    if (waitForNextEvent == null) { //cancel long press
                        onCancelLongPress()
                    }
                } catch (e: PointerEventTimeoutCancellationException) {
                    onLongPress(down.position)
                    awaitUntilUp(down)
                    onLongPressUp(down.position)
                }
                // After a long press this value stays null, so no tap is reported.
                waitForNextEvent?.also {
                    onTap(it.position)
                }
            }
        }
    }
}

private suspend fun AwaitPointerEventScope.awaitUntilUp(down: PointerInputChange) {
    do {
        val event = awaitPointerEvent()
        // Only the first pointer's change matters. The event also counts as up when that pointer
        // is missing from the event.
        val isUp = event.changes.all { it.id != down.id || !it.pressed }
    } while (!isUp)
}
