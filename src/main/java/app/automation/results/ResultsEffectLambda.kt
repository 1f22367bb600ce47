/*
 * Routes values from several results flows into the results view model, choosing the handler by
 * the id fixed at construction; each branch casts value to the type it expects and throws if
 * another type arrives.
 */
package app.automation.results

import app.automation.metrics.MetricsUiModel
import app.channels.events.SnackbarAction
import app.util5.ErrorMessages
import app.messaging.ContentBase
import app.messaging.Progress
import app.util.TrackedArrayList
import com.bumptech.glide.f_2
import kotlinx.coroutines.flow.update
import phone.status.ActivityState
import templates.emptystate.TemplatesEmptyReason

// Handles one of several flow events; [id] selects which one.
class ResultsEffectLambda(
    private val viewModel: AutomationResultsViewModel,
    private val id: Int,
) {

    operator fun invoke(value: Any?) {
        when (id) {
            0 -> viewModel.uiEvents.post(SnackbarAction(ErrorMessages.fromThrowable(value as Throwable)))
            1 -> {
                val metrics = value as ContentBase
                viewModel.uiState.update {
                    // The live toggle stays disabled while metrics are a Progress and is enabled
                    // by any other content.
                    it.copy(isLiveEnabled = metrics !is Progress)
                }
            }
            2 -> viewModel.feedbackState.tryEmit(value as ActivityState)
            3 -> viewModel.headerState.tryEmit(value as ContentBase)
            else -> {
                // Any id outside 0 to 3 lands here. Missing secondary or tertiary results count as
                // zero, so primary 0, secondary null and tertiary 3 adds no banner.
                val results = value as MetricsUiModel
                // Every metric is empty: show the no-data banner.
                if (results.primary.count <= 0L &&
                    (results.secondary?.count ?: 0L) <= 0L &&
                    (results.tertiary?.count ?: 0L) <= 0L
                ) {
                    viewModel.resultsState.update { banners ->
                        TrackedArrayList(f_2.B(banners, TemplatesEmptyReason.NO_DATA))
                    }
                }
            }
        }
    }
}
