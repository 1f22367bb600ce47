/*
 * Duplicates the flow of the request's page, passing the request's name and null to the DTO. On
 * success it emits an AcceptInviteEvent with the result value, and on failure it emits an Error
 * built from the unwrapped exception.
 */
package app.automation.state

import app.messaging.AcceptInviteEvent
import app.messaging.Error
import app.ui.util2.UiUtils
import app.util6.AppHelpers
import com.evrilin.data.api.dto.flow.DuplicateFlowRequestDto

class DuplicateFlowAction(
    private val repository: FlowStateHolder,
    private val request: PageNameKey
) {

    suspend operator fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<AutomationListChange>) {
        val result = AppHelpers.executeCall(
            repository.repository.duplicateFlow(
                request.pageId.asStringId(),
                DuplicateFlowRequestDto(
                    request.name,
                    null
                )
            )
        )
        if (result.isSuccess) {
            collector.emit(AcceptInviteEvent(result.value))
        }
        // This check is separate from isSuccess, so it depends only on exceptionOrNull returning
        // non-null.
        result.exceptionOrNull()?.let {
            collector.emit(Error(UiUtils.unwrapChannelError(it)))
        }
    }

}
