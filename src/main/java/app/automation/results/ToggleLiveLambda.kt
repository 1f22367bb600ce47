/*
 * Completes a successful live toggle: re-enables the toggle, stores the given activity state in
 * feedbackState and shows the on or off snackbar selected by on.
 */
package app.automation.results

import app.livedata.sendText
import com.evrilin.R
import com.evrilin.design.value.TextViewBinder
import kotlinx.coroutines.flow.update
import phone.status.ActivityState

class ToggleLiveLambda(
    private val viewModel: AutomationResultsViewModel,
    private val metrics: ActivityState,
    private val on: Boolean,
) {

    operator fun invoke() {
        viewModel.uiState.update {
            it.copy(isLiveEnabled = true)
        }
        viewModel.feedbackState.value = metrics
        viewModel.sendText(
            if (on) {
                TextViewBinder.formatResource(R.string.automation_stats_snackbar_status_on)
            } else {
                TextViewBinder.formatResource(R.string.automation_stats_snackbar_status_off)
            }
        )
    }
}
