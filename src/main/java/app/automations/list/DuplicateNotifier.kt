/*
 * Ignores its Unit argument, calls the list view model's onAddClick, then posts a snackbar built
 * from the automation_list_flow_duplicated string resource.
 */
package app.automations.list

import app.channels.events.SnackbarAction
import com.evrilin.R
import com.evrilin.design.value.TextViewBinder
import com.evrilin.ui.automations.list.base.presentation.AutomationsListViewModel

internal class DuplicateNotifier(private val viewModel: AutomationsListViewModel) {

	suspend operator fun invoke(unit: Unit) {
		viewModel.onAddClick()
		viewModel.eventSink.post(SnackbarAction(
			TextViewBinder.formatResource(R.string.automation_list_flow_duplicated)))
	}
}
