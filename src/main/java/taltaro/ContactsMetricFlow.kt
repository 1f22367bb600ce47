/*
 * Loads one page of contacts for an automation metric as a cold flow. It emits NoContent first and
 * then fetches with retries. A successful result is wrapped as an AcceptInviteEvent around an
 * AutomationTaltaRoBo, and a failure becomes an Error. Page, metric kind, cursor and page size are
 * fixed at construction, so every collection repeats the same request.
 */
package taltaro

import api.ListFragmentAction
import com.evrilin.domain.entity.Page
import app.messaging.AcceptInviteEvent
import app.messaging.Error
import app.messaging.Limiter
import app.messaging.NoContent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import mappers.toLimiter
import automation.metrics.AutomationTaltaRoBo
import automation.metrics.AutomationMetricKind
import automation.metrics.MetricContact
import retry.retryWithDelay

class ContactsMetricFlow(
    private val source: ListFragmentAction,
    private val pageId: Page.Id,
    private val metricType: AutomationMetricKind,
    private val cursor: String?,
    private val limit: Limiter
) {
    /**
     * Emits the initial state, then either the loaded contacts of the metric or the error.
     */
    fun metricsFlow(): Flow<Any> = flow {
        val initState = NoContent
        emit(initState)
        val response = retryWithDelay {
            source.fetchTaltaRo(
                pageId = pageId.asStringId(),
                metricType = when (metricType) {
                    AutomationMetricKind.VISITS -> "clicks"
                    AutomationMetricKind.EVENTS -> "contacts"
                    AutomationMetricKind.UNIQUE_CONTACTS -> "emails"
                },
                cursor = cursor,
                limit = limit.limit
            )
        }
        if (response.isSuccess) {
            val metric = response.value
            val bo = AutomationTaltaRoBo(
                total = metric.total,
                limiter = metric.limiter.toLimiter(),
                contacts = metric.contacts.map {
                    MetricContact(
                        id = it.id,
                        name = it.name,
                        email = it.email,
                        avatar = it.avatar
                    )
                }
            )
            val successState = AcceptInviteEvent(bo)
            emit(successState)
        }
        val exception = response.exceptionOrNull()
        // Error is emitted only when the response carries an exception, independent of the success
        // branch above.
        if (exception != null) {
            val errorState = Error(exception)
            emit(errorState)
        }
    }
}
