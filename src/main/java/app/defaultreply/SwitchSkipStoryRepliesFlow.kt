/*
 * Toggles skipping story replies for a page through the API. It emits NoContent first, then
 * AcceptInviteEvent with the enabled flag on success, or Error with the unwrapped, mapped failure.
 */
package app.defaultreply

import app.automations.KeywordEditParams
import app.db.DbHelper
import app.messaging.AcceptInviteEvent
import app.messaging.Error
import app.messaging.NoContent
import app.ui.util2.UiUtils
import app.util6.AppHelpers
import com.evrilin.data.api.dto.defaultreply.SwitchSkipStoryRepliesRequestDto
import kotlinx.coroutines.flow.FlowCollector

class SwitchSkipStoryRepliesFlow(
    private val service: KeywordEditParams,
    private val request: PageToggle
) {
    suspend fun invoke(flow: FlowCollector<Any?>) {
        // Emitted before the call, so collectors see it even on failure.
        flow.emit(NoContent)
        val result = AppHelpers.executeCall(
            service.api.switchSkipStoryReplies(
                request.pageId.asStringId(),
                SwitchSkipStoryRepliesRequestDto(request.enabled)
            )
        )
        result.onSuccess {
            // Echoes the requested flag, not a value read back from the response.
            flow.emit(AcceptInviteEvent(request.enabled))
        }
        result.onFailure { throwable ->
            val e = DbHelper.toAppError(UiUtils.unwrapChannelError(throwable))
            flow.emit(Error(e))
        }
    }
}
