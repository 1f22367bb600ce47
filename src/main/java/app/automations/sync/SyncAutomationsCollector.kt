/*
 * Fetches a page's automations through the repository, maps each DTO with AutomationMapper.fromDto
 * and stores the list in the local repository under the "recent_automations" tag. Progress goes to
 * a flow collector: NoContent first, AcceptInviteEvent(Unit) after storing, and Error for an
 * exception from the call, passed on as is rather than through unwrapChannelError.
 */
package app.automations.sync

import app.automations.data.AutomationsRepository
import app.automations.data.LocalAutomationsRepository
import app.automation3.AutomationMapper
import app.messaging.AcceptInviteEvent
import app.messaging.Error
import app.messaging.NoContent
import app.util6.AppHelpers
import com.evrilin.domain.entity.Page
import kotlinx.coroutines.flow.FlowCollector

internal class SyncAutomationsCollector(
    private val repository: AutomationsRepository,
    private val automationsLocalRepository: LocalAutomationsRepository,
    private val pageId: Page.Id,
) {
    suspend operator fun invoke(collector: FlowCollector<Any>) {
        collector.emit(NoContent)
        // Only the remote listFlows call sits inside retryWithDelay; mapping and local storage run
        // once, after the result is known.
        val call = AppHelpers.retryWithDelay(retries = 1) {
            repository.listFlows(
                pageId.asStringId(),
                includeResources = true,
            )
        }
        if (call.isSuccess) {
            val flows = call.value
                .automations
                .map { AutomationMapper.fromDto(it) }

            automationsLocalRepository.loadAutomations(
                tag = "recent_automations",
                pageId = pageId,
                clearExistent = true,
                automations = flows,
            )

            collector.emit(AcceptInviteEvent(Unit))
        }
        call.exceptionOrNull()?.let { collector.emit(Error(it)) }
    }
}
