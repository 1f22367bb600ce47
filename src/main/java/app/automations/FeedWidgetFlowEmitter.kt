/*
 * Loads account data for one page and passes the page's flow reference to a collector. NoContent
 * is emitted first. The FetchAccountCoroutine call is then wrapped in
 * ResultHelpers.retryWithDelay. Its outcome becomes either AcceptInviteEvent or Error.
 */
package app.automations

import app.messaging.AcceptInviteEvent
import app.messaging.Error
import app.messaging.NoContent
import app.util.ResultHelpers
import com.evrilin.domain.entity.Page
import kotlinx.coroutines.flow.FlowCollector

class FeedWidgetFlowEmitter(
    private val repository: KeywordEditInput,
    private val pageId: Page.Id
) {
    suspend fun collect(collector: FlowCollector<Any?>) {
        collector.emit(NoContent)
        val result = ResultHelpers.retryWithDelay(FetchAccountCoroutine(repository, pageId, null), 1)
        if (result.isSuccess) {
            // The event carries null when the loaded result has no widget, so collectors must
            // accept a null payload.
            collector.emit(AcceptInviteEvent(result.value.widget?.flowNs))
        }
        result.exceptionOrNull()?.let { error ->
            collector.emit(Error(error))
        }
    }
}
