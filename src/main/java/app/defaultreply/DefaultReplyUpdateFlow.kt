/*
 * Sets a page's default reply type through the API and reports progress on a FlowCollector. It
 * emits NoContent first, then AcceptInviteEvent with the source on success, or Error with the
 * unwrapped, mapped failure.
 */
package app.defaultreply

import app.automations.KeywordEditParams
import app.db.DbHelper
import app.messaging.AcceptInviteEvent
import app.messaging.Error
import app.messaging.NoContent
import app.ui.util2.UiUtils
import app.util6.AppHelpers
import com.evrilin.data.api.dto.defaultreply.DefaultReplyTypeRequestDto
import kotlinx.coroutines.flow.FlowCollector

class DefaultReplyUpdateFlow(
    private val service: KeywordEditParams,
    private val request: PageChannelKey
) {
    suspend fun invoke(flow: FlowCollector<Any?>) {
        flow.emit(NoContent)
        // This when has no else branch, so a new AutomationNeverContact value needs its own string
        // here or this when stops compiling.
        val replyType = when (request.source) {
            AutomationNeverContact.Unlimited -> "every_time"
            AutomationNeverContact.Daily -> "once_per_24_hours"
        }
        // Sends the Instagram ID's name together with the chosen string.
        val result = AppHelpers.executeCall(
            service.api.setDefaultReplyType(
                request.pageId.asStringId(),
                DefaultReplyTypeRequestDto(request.instagramId.name, replyType)
            )
        )
        result.onSuccess {
            flow.emit(AcceptInviteEvent(request.source))
        }
        result.onFailure { throwable ->
            val e = DbHelper.toAppError(UiUtils.unwrapChannelError(throwable))
            flow.emit(Error(e))
        }
    }
}
