/*
 * Ignores its argument and appends a copy of the last recent automation state marked Loading; an
 * empty queue stays unchanged.
 */
package app.automations.list

import app.automation.state.LoadState
import com.evrilin.ui.automations.list.base.presentation.AutomationsListViewModel

class LoadingItemLambda(private val viewModel: AutomationsListViewModel) : suspend (Pair<*, *>) -> Unit {
    override suspend fun invoke(pair: Pair<*, *>) {
        val queue = viewModel.recentAutomations
        queue.lastOrNull()?.let {
            queue.addLast(it.copy(status = LoadState.Loading))
        }
    }
}
