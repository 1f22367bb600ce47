/*
 * Renames a page's flow with a new name and description. It emits NoContent, calls the rename
 * endpoint, and on success updates the cached automation before emitting an AcceptInviteEvent; on
 * failure it emits an Error built from the unwrapped exception.
 */
package app.automation.state

import app.messaging.AcceptInviteEvent
import app.messaging.Error
import app.messaging.NoContent
import app.ui.util2.UiUtils
import app.util6.AppHelpers
import com.evrilin.data.api.dto.flow.RenameFlowRequestDto
import com.evrilin.domain.entity.Page

class RenameFlowAction(
    private val repository: FlowStateStore,
    private val pageId: Page.Id,
    private val name: String,
    private val description: String
) {

    suspend operator fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<AutomationListChange>) {
        // Collectors receive NoContent before the network call starts.
        collector.emit(NoContent)
        val result = AppHelpers.executeCall(
            repository.repository.renameFlow(
                pageId.asStringId(),
                RenameFlowRequestDto(name, description)
            )
        )
        if (result.isSuccess) {
            val value = result.value
            // Keep the locally cached automation in sync with the new name
            repository.automationsRepository.onUpdateName(
                pageId = pageId,
                name = name,
                description = description
            )
            // This is emitted only after the local update, so collectors get the event once the
            // cached name already matches.
            collector.emit(AcceptInviteEvent(value))
        }
        result.exceptionOrNull()?.let {
            collector.emit(Error(UiUtils.unwrapChannelError(it)))
        }
    }

}
