/*
 * Runs one action against a ToggleState from within a TaskScope: variants 0 and 1 activate or
 * deactivate it according to enabled, and any other variant refreshes it only when enabled.
 */
package app.compose

import app.coroutine.cancel.TaskScope
import app.ui.lambdas.ToggleState

class SyncTask(
    private val variant: Int,
    private val enabled: Boolean,
    private val source: ToggleState,
) {

    /**
     * Callable as task() only where a TaskScope is the receiver.
     */
    suspend operator fun TaskScope.invoke() {
        when(variant) {
            0, 1 -> {
                if (enabled) {
                    with(source) { activate() }
                } else {
                    with(source) { deactivate() }
                }
            }

            // Only acts when enabled; nothing happens otherwise.
            else -> {
                if (enabled) {
                    with(source) { refresh() }
                }
            }
        }
    }
}
