/*
 * Wraps creating a scheduled message as a cold flow. It emits NoContent, then runs
 * CreateScheduledMessage built from the SendMessageParams fields via f0_2.v in the content state's
 * scope. The outcome is emitted as AcceptInviteEvent or Error.
 */
package app.domain.params

import app.content.ContentState
import app.content.CreateScheduledMessage
import app.messaging.AcceptInviteEvent
import app.messaging.Error
import app.messaging.NoContent
import app.tracking.ActivityTracker
import app.coroutine.cancel.f0_2
import kotlinx.coroutines.flow.flow

class CreateScheduledMessageFlow(
    private val source: ActivityTracker,
    private val params: SendMessageParams,
) {

    operator fun invoke() = flow {
        emit(NoContent)
        // Throws if contentState is not a ContentState, after NoContent was already emitted.
        val result = with(source.contentState as ContentState) {
            f0_2.v(
                scope,
                CreateScheduledMessage(this, params.pageId, params.channelId, params.timestamp, params.userId, params.text, null),
            )
        }
        if (result.isSuccess) {
            emit(AcceptInviteEvent(result.value))
        }
        result.exceptionOrNull()?.let { emit(Error(it)) }
    }
}
