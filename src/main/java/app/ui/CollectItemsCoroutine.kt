/*
 * Suspending task that collects the event bus's events into the shared items list through an
 * ItemCollector, returning only when that collection ends.
 */
package app.ui

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.coroutines.TaskScope
import app.flow4.EventBus

class CollectItemsCoroutine(
    val stateFlow: EventBus,
    val items: SnapshotStateList<Any>,
    val kind: Int
) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        // Kind 0 and 1 pass through; any other kind, negatives included, maps to 2.
        when (kind) {
            0 -> {
                stateFlow.events.collect(ItemCollector(items, 0))
            }
            1 -> {
                stateFlow.events.collect(ItemCollector(items, 1))
            }
            else -> {
                stateFlow.events.collect(ItemCollector(items, 2))
            }
        }
    }
}
