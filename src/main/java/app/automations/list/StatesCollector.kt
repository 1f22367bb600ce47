/*
 * Builds a DelegatingFlow around a DuplicateFlowAction made from the view model's sortFilter and
 * the given PageNameKey, and runs it on that sortFilter's dispatcher.
 */
package app.automations.list

import app.automation.state.DuplicateFlowAction
import app.automation.state.PageNameKey
import app.fennoza.DelegatingFlow
import app.flow8.flowOn
import com.evrilin.ui.automations.list.base.presentation.AutomationsListViewModel

internal class StatesCollector(private val viewModel: AutomationsListViewModel) {

	suspend operator fun invoke(key: PageNameKey) = with(viewModel.sortFilter) {
		DelegatingFlow(DuplicateFlowAction(this, key)).flowOn(dispatcher)
	}
}
