/*
 * Wraps a scheduled-message delete as a cold flow. Collectors first see NoContent, then
 * AcceptInviteEvent with the call's value on success, or Error with its exception.
 */
package app.domain.params

import app.content.DeleteScheduledMessage
import app.messaging.AcceptInviteEvent
import app.messaging.Error
import app.messaging.NoContent
import app.coroutine.cancel.f0_2
import kotlinx.coroutines.flow.flow

class CancelScheduledMessageFlow(
    private val source: Wrapper,
    private val params: PageUserKey,
) {

    /**
     * Cold flow, so each collection runs the delete request again.
     */
    operator fun invoke() = flow {
        emit(NoContent)
        val result = with(source.value) {
            f0_2.v(
                scope,
                DeleteScheduledMessage(this, params.pageId, params.userId, params.timestamp, null),
            )
        }
        if (result.isSuccess) {
            emit(AcceptInviteEvent(result.value))
        }
        result.exceptionOrNull()?.let { emit(Error(it)) }
    }
}
