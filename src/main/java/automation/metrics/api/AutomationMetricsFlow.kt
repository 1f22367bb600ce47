/*
 * Streams the loading, success and failure states for a page's general automation metrics into a
 * flow collector. It emits NoContent first, then fetches through AppHelpers.retryWithDelay. On
 * success it emits the mapped MetricsUiModel inside AcceptInviteEvent, and any exception on the
 * result is emitted as Error.
 */
package automation.metrics.api

import com.evrilin.domain.entity.Page
import com.evrilin.ui.automations.results.metrics.common.data.mapMetric
import kotlinx.coroutines.flow.FlowCollector
import app.messaging.AcceptInviteEvent
import app.messaging.Error
import app.messaging.NoContent
import metricsui.MetricsUiModel
import app.util6.AppHelpers

suspend fun FlowCollector<Any>.emitAutomationMetrics(automationMetricsApi: AutomationMetricsApi, pageId: Page.Id, namespace: String) {
    emit(NoContent)

    val result = AppHelpers.retryWithDelay { automationMetricsApi.getGeneralMetrics(pageId.asStringId(), namespace) }

    if (result.isSuccess) {
        val data = result.value
        // Runs are always mapped, while clicks and emails stay null when the DTO lacks them.
        val metricUi = MetricsUiModel(
            runs = data.runs.mapMetric(),
            clicks = data.clicks?.mapMetric(),
            emails = data.emails?.mapMetric(),
        )
        emit(AcceptInviteEvent(metricUi))
    }
    result.exceptionOrNull()?.let { emit(Error(it)) }
}
