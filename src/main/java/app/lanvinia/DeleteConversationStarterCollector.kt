/*
 * Sends a delete request for one conversation starter, built from the page, starter and channel in
 * DeleteStarterParams, and reports the outcome to a flow collector. Unlike the load, save and
 * toggle collectors, it emits no NoContent before the call.
 */
package app.lanvinia

import app.lanvinia.api.MyRepository
import app.messaging.AcceptInviteEvent
import app.messaging.Error
import app.ui.errors.unwrapChannelError
import app.util6.AppHelpers
import com.evrilin.data.api.dto.starters.ConversationStarterDeleteRequestDto
import kotlinx.coroutines.flow.FlowCollector

internal class DeleteConversationStarterCollector(
    private val repository: MyRepository,
    private val params: DeleteStarterParams,
) {
    suspend operator fun invoke(collector: FlowCollector<Any>) {
        val result = AppHelpers.executeCall(
            repository.delete(
                pageId = params.pageId.asStringId(),
                requestDto = ConversationStarterDeleteRequestDto(
                    starterId = params.starterId,
                    channelId = params.channelId.name,
                ),
            )
        )

        if (result.isSuccess) {
            collector.emit(AcceptInviteEvent(Unit))
        }
        // Errors go through unwrapChannelError before being wrapped, as in the other lanvinia
        // collectors.
        result.exceptionOrNull()?.let { collector.emit(Error(it.unwrapChannelError())) }
    }
}
