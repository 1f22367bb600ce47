/*
 * Runs a flow duplication against a FlowCollector: refresh is called with true, DuplicateFlowCall
 * goes through AppHelpers.retryWithDelay with argument 1, and both outcomes call refresh with
 * false before AcceptInviteEvent or Error is emitted.
 */
package app.core.wiring

import app.messaging.AcceptInviteEvent
import app.messaging.Error
import app.util6.AppHelpers
import com.evrilin.domain.entity.Page
import kotlinx.coroutines.flow.FlowCollector

class DuplicateFlowFlow(
    private val repository: DependencyHolder,
    private val pageId: Page.Id,
    private val flowId: String,
    private val newName: String,
) : suspend (FlowCollector<Any>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any>) {

        repository.repository.refresh(pageId, flowId, true)

        val result = AppHelpers.retryWithDelay(
            DuplicateFlowCall(
                repository = repository,
                pageId = pageId,
                flowId = flowId,
                newName = newName,
            ), 1
        )

        if (result.isSuccess) {
            result.value
            // Unlike deletion, success here also calls refresh with false, and setNotLoading runs
            // before the event is emitted.
            repository.repository.refresh(pageId, flowId, false)
            repository.repository.setNotLoading()
            collector.emit(AcceptInviteEvent(Unit))
            return
        }

        val error = result.exceptionOrNull() ?: return
        repository.repository.refresh(pageId, flowId, false)
        collector.emit(Error(error))
    }
}
