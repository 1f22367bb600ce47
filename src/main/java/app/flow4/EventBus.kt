/*
 * Broadcasts FlowEvent values through one shared flow, suspending in emitEvent or posting without
 * suspending in postEvent.
 */
package app.flow4

import app.flow8.a2_2
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class EventBus {
  val events: MutableSharedFlow<FlowEvent> = a2_2.b(
    16,
    1,
    BufferOverflow.DROP_OLDEST,
  )

  suspend fun emitEvent(event: FlowEvent) {
    events.emit(event)
  }

  fun postEvent(event: FlowEvent) {
    // The Boolean from tryEmit is ignored, so a rejected event is not retried.
    events.tryEmit(event)
  }
}
