/*
 * Publishes each pair as a new ConsumableEvent on the view model's event state.
 */
package app.main.navigation

import app.compose.support.ConsumableEvent

class PairEventCollector(private val viewModel: MainViewModel) {

    suspend fun collect(value: Pair<String?, String>) {
        viewModel.mutableEvent.value = ConsumableEvent(value)
    }
}
