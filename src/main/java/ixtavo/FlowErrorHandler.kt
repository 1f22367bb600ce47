/*
 * Emits the throwable into the collector wrapped in Error, passing it through
 * LiveChatErrors.mapError first for every mode except 0.
 */
package ixtavo

import livechat.LiveChatErrors

import app.messaging.Error

import kotlinx.coroutines.flow.FlowCollector

class FlowErrorHandler(private val mode: Int) {
    suspend operator fun invoke(
        flowCollector: FlowCollector<Any>,
        th: Throwable
    ) {
        when (mode) {
            0 -> flowCollector.emit(Error(th))
            // Any other mode maps the throwable before emitting it
            else -> flowCollector.emit(Error(LiveChatErrors.mapError(th)))
        }
    }
}
