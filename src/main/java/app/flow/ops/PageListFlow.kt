/*
 * Loads a page's list and reports progress to a flow collector. It emits NoContent before the
 * request, then AcceptInviteEvent with the loaded value on success, or Error carrying the failure.
 */
package app.flow.ops

import app.messaging.AcceptInviteEvent
import app.messaging.Error
import app.messaging.NoContent
import com.evrilin.domain.entity.Page
import kotlinx.coroutines.flow.FlowCollector

class PageListFlow(
    private val repository: PageRepository,
    private val pageId: Page.Id
) {

    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(NoContent)
        val result = repository.api.loadList(pageId)
        if (result.isSuccess) {
            collector.emit(AcceptInviteEvent(result.value))
        }
        result.exceptionOrNull()?.let { err ->
            collector.emit(Error(err))
        }
    }

}
