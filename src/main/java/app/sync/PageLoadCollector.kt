/*
 * Loads a page for a user and reports it to a flow collector. It emits NoContent first, then an
 * AcceptInviteEvent with the loaded value on success, and an Error for any exception the result
 * carries.
 */
package app.sync

import app.menu.PageRepository
import app.messaging.AcceptInviteEvent
import app.messaging.Error
import app.messaging.NoContent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class PageLoadCollector(
    private val repository: PageRepository,
    private val request: PageQuery
) {

    suspend fun collect(collector: FlowCollector<Any?>) {
        collector.emit(NoContent)

        val dataSource = repository.dataSource
        val pageId = request.pageId.asStringId()
        val userId = request.userId.asStringId()
        // withContext runs the fetch on the data source's dispatcher, then resumes on the caller's
        // context before emitting.
        val result = withContext(dataSource.dispatcher) {
            dataSource.getPageSuspend(pageId, userId)
        }

        if (result.isSuccess) {
            collector.emit(AcceptInviteEvent(result.value))
        }
        result.exceptionOrNull()?.let { exception ->
            collector.emit(Error(exception))
        }
    }
}
