/*
 * Handles a failed live toggle: logs an analytics error for the page and namespace, re-enables the
 * toggle, then shows a snackbar whose text is derived from the cause.
 */
package app.automation.results

import app.channels.events.SnackbarAction
import app.util5.ErrorMessages
import com.evrilin.analytics.toAccountIdParam
import com.mobile.analytics.generated.AutomationResult
import com.mobile.analytics.generated.NamespaceParam
import kotlinx.coroutines.flow.update

class ToggleErrorLambda(
    private val viewModel: AutomationResultsViewModel,
) {

    operator fun invoke(cause: Throwable) {
        viewModel.analytics.track(AutomationResult.Toggle.ErrorEvent(viewModel.params.pageId.toAccountIdParam(), NamespaceParam(viewModel.params.namespace)))
        viewModel.uiState.update {
            it.copy(isLiveEnabled = true)
        }
        viewModel.uiEvents.post(SnackbarAction(ErrorMessages.fromThrowable(cause)))
    }
}
