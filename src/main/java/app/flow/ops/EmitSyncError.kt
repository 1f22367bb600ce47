/*
 * Emits one Error to the collector that wraps the IllegalArgumentException it was built with.
 */
package app.flow.ops

import app.messaging.Error
import kotlinx.coroutines.flow.FlowCollector

class EmitSyncError(private val cause: IllegalArgumentException) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(Error(cause))
    }
}
