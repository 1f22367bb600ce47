/*
 * Confirms a successful flow duplication with a fixed snackbar on the host view model's UI events;
 * the Unit argument carries nothing.
 */
package app.automation.host

import app.channels.events.SnackbarAction
import com.evrilin.R
import com.evrilin.design.value.TextViewBinder

class FlowDuplicatedLambda(
    private val viewModel: AutomationHostViewModel,
) {

    operator fun invoke(unit: Unit) {
        viewModel.uiEvents.post(SnackbarAction(TextViewBinder.formatResource(R.string.automation_list_flow_duplicated)))
    }
}
