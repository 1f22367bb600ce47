/*
 * Deletes the flow for the request's page and reports the outcome to the collector. On success it
 * emits an AcceptInviteEvent carrying the result value, and on failure it emits an Error built
 * from the unwrapped exception. Nothing is emitted before the call.
 */
package app.automation.state

import app.messaging.AcceptInviteEvent
import app.messaging.Error
import app.ui.util2.UiUtils
import app.util6.AppHelpers
import com.evrilin.data.api.dto.flow.DeleteFlowRequestDto

class DeleteFlowAction(
    private val repository: FlowStateHolder,
    private val request: PageNameState
) {

    suspend operator fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<AutomationListChange>) {
        val result = AppHelpers.executeCall(
            repository.repository.deleteFlow(
                request.pageId.asStringId(),
                DeleteFlowRequestDto(request.name)
            )
        )
        if (result.isSuccess) {
            collector.emit(AcceptInviteEvent(result.value))
        }
        result.exceptionOrNull()?.let {
            collector.emit(Error(UiUtils.unwrapChannelError(it)))
        }
    }

}
