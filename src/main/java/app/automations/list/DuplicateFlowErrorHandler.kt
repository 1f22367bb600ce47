/*
 * Handles a failed flow duplication: sets the view model's toast state to true, then posts a
 * pro-required navigation with the duplicate block reason for ProStatusRequiredException, or a
 * duplicate-error snackbar for any other error.
 */
package app.automations.list

import app.channels.events.ProRequiredNavigation
import app.channels.events.SnackbarAction
import com.evrilin.R
import com.evrilin.analytics.marketing.BlockReason
import com.evrilin.design.value.TextViewBinder
import com.evrilin.domain.exceptions.pro.ProStatusRequiredException
import com.evrilin.ui.automations.list.base.presentation.AutomationsListViewModel

class DuplicateFlowErrorHandler(
    private val viewModel: AutomationsListViewModel
) {

    suspend operator fun invoke(error: Throwable) {
        val eventSink = viewModel.eventSink
        viewModel.mutableToast.k(true)
        if (error is ProStatusRequiredException) {
            eventSink.post(ProRequiredNavigation(BlockReason.Automation.Duplicate))
        } else {
            eventSink.post(SnackbarAction(TextViewBinder.formatResource(
                R.string.automation_list_flow_duplicate_error
            )))
        }
    }
}
