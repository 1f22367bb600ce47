/*
 * Loads one automation's status through the repository's API and reports each step to a flow
 * collector. NoContent is emitted first. On success an AcceptInviteEvent follows, carrying the DTO
 * status mapped to ActivityState. On failure an Error wraps the exception.
 */
package app.automations.syvotro

import app.messaging.AcceptInviteEvent
import app.messaging.Error
import app.messaging.NoContent
import com.evrilin.domain.entity.Page
import com.evrilin.ui.automations.syvotro.base.data.SyvoTroStatusDto
import kotlinx.coroutines.flow.FlowCollector
import phone.status.ActivityState

class FetchStatusLambda(
    private val repository: CombinedState,
    private val pageId: Page.Id,
    private val ns: String
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(NoContent)
        val result = repository
            .api
            .getAutomation(pageId.asStringId(), ns)
        if (result.isSuccess) {
            // The when has no else branch, so adding a SyvoTroStatusDto value stops compilation
            // until it is given an ActivityState mapping.
            val status = when (result.value.status) {
                SyvoTroStatusDto.Active -> ActivityState.Active
                SyvoTroStatusDto.Inactive -> ActivityState.Inactive
                SyvoTroStatusDto.Unknown -> ActivityState.Unknown
            }
            collector.emit(AcceptInviteEvent(status))
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            collector.emit(Error(error))
        }
    }
}
