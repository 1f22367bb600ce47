/*
 * Turns a failed flow duplication into exactly one UI event on the host view model.
 */
package app.automation.host

import app.channels.events.ProRequiredNavigation
import app.channels.events.SnackbarAction
import com.evrilin.R
import com.evrilin.analytics.marketing.BlockReason
import com.evrilin.design.value.TextViewBinder
import com.evrilin.domain.exceptions.pro.ProStatusRequiredException

class DuplicateErrorLambda(
    private val viewModel: AutomationHostViewModel,
) {

    operator fun invoke(cause: Throwable) {
        // A ProStatusRequiredException navigates with the duplicate block reason; any other cause
        // shows the same generic snackbar, whatever its message.
        when (cause) {
            is ProStatusRequiredException -> viewModel.uiEvents.post(ProRequiredNavigation(BlockReason.Automation.Duplicate))
            else -> viewModel.uiEvents.post(SnackbarAction(TextViewBinder.formatResource(R.string.automation_list_flow_duplicate_error)))
        }
    }
}
