/*
 * Sends a new status for one automation, identified by page and namespace, and reports the outcome
 * to a flow collector. NoContent is emitted first. On success an AcceptInviteEvent follows,
 * holding the API's returned value. On failure an Error wraps the exception.
 */
package app.automations.syvotro

import app.messaging.AcceptInviteEvent
import app.messaging.Error
import app.messaging.NoContent
import com.evrilin.domain.entity.Page
import com.evrilin.ui.automations.syvotro.base.data.SyvoTroAutomationStatusDto
import com.evrilin.ui.automations.syvotro.base.data.SyvoTroStatusDto
import kotlinx.coroutines.flow.FlowCollector
import phone.status.ActivityState

class SetStatusLambda(
    private val repository: CombinedState,
    private val pageId: Page.Id,
    private val ns: String,
    private val status: ActivityState
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(NoContent)
        // This mirrors the mapping in FetchStatusLambda in reverse, so the two enums must be kept
        // in step.
        val statusDto = when (status) {
            ActivityState.Active -> SyvoTroStatusDto.Active
            ActivityState.Inactive -> SyvoTroStatusDto.Inactive
            ActivityState.Unknown -> SyvoTroStatusDto.Unknown
        }
        val dto = SyvoTroAutomationStatusDto(ns, statusDto)
        val result = repository
            .api
            .setAutomationStatus(pageId.asStringId(), dto)
        if (result.isSuccess) {
            val value = result.value
            // The refresher is called before the success event is emitted, so collectors receive
            // the event only after refresh() has returned.
            repository.refresher.refresh()
            collector.emit(AcceptInviteEvent(value))
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            collector.emit(Error(error))
        }
    }
}
