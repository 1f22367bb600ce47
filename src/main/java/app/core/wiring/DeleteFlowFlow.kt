/*
 * Runs a flow deletion against a FlowCollector: refresh is called with true, DeleteFlowCall goes
 * through AppHelpers.retryWithDelay, then AcceptInviteEvent or Error is emitted.
 */
package app.core.wiring

import app.flows.FlowObserver
import app.messaging.AcceptInviteEvent
import app.messaging.Error
import app.util6.AppHelpers
import com.evrilin.domain.entity.Page
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class DeleteFlowFlow(
    private val repository: DependencyHolder,
    private val pageId: Page.Id,
    private val flowId: String,
) : suspend (FlowCollector<Any>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any>) {

        repository.repository.refresh(pageId, flowId, true)

        val result = AppHelpers.retryWithDelay(
            DeleteFlowCall(repository, pageId, flowId),
            1
        )

        if (result.isSuccess) {
            result.value
            // Runs FlowObserver as the block inside the holder's context and waits for it to
            // finish before the success event is emitted.
            withContext(
                repository.repository.context,
                FlowObserver(pageId, flowId, repository.repository)
            )
            collector.emit(AcceptInviteEvent(Unit))
            repository.repository.setNotLoading()
            return
        }

        // A failed result with no exception returns without emitting anything.
        val error = result.exceptionOrNull() ?: return

        // Calls refresh with false before the error is reported, after the earlier true.
        repository.repository.refresh(pageId, flowId, false)

        collector.emit(Error(error))
    }
}
