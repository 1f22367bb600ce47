/*
 * A connection state that holds the retry timer's subscriber, the retry count and the delay in
 * milliseconds.
 */
package app.websocket

import subscribers.SwitchingSubscriber
import com.evrilin.tinder.scarlet.State

data class WaitingToRetry(
    val timerDisposable: SwitchingSubscriber,
    val retryCount: Int,
    val retryInMillis: Long,
) : State()
