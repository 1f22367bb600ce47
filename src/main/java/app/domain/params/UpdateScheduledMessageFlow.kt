/*
 * Wraps updating a scheduled message as a cold flow. After NoContent, it runs
 * UpdateScheduledMessage built from the ChannelStatus fields, including persistentmap, via f0_2.v
 * in the payload's scope. The result is emitted as AcceptInviteEvent or Error.
 */
package app.domain.params

import app.content.ContentState
import app.content.UpdateScheduledMessage
import app.holder.TaggedAdapter
import app.messaging.AcceptInviteEvent
import app.messaging.Error
import app.messaging.NoContent
import app.coroutine.cancel.f0_2
import kotlinx.coroutines.flow.flow

class UpdateScheduledMessageFlow(
    private val source: TaggedAdapter,
    private val params: ChannelStatus,
) {

    operator fun invoke() = flow {
        emit(NoContent)
        // A payload that is not a ContentState throws here, after NoContent was already emitted.
        val state = source.payload as ContentState
        val result = with(state) {
            f0_2.v(
                scope,
                UpdateScheduledMessage(this, params.pageId, params.channelId, params.timestamp, params.userId, params.persistentmap, params.text, null),
            )
        }
        if (result.isSuccess) {
            emit(AcceptInviteEvent(result.value))
        }
        result.exceptionOrNull()?.let { emit(Error(it)) }
    }
}
