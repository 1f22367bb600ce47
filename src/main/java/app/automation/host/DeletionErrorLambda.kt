/*
 * Reports a failed flow deletion by posting a fixed error snackbar to the host view model's UI
 * events; the cause is ignored.
 */
package app.automation.host

import app.channels.events.SnackbarAction
import com.evrilin.R
import com.evrilin.design.value.TextViewBinder

class DeletionErrorLambda(
    private val viewModel: AutomationHostViewModel,
) {

    operator fun invoke(cause: Throwable) {
        viewModel.uiEvents.post(SnackbarAction(TextViewBinder.formatResource(R.string.automation_list_deletion_error)))
    }
}
