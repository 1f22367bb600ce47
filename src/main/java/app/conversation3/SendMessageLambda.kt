/*
 * Fetches one page of messages for a conversation on a given channel, and maps the rows with a
 * DbQueryLambda bound to the same page, conversation and channel. On failure, the error is
 * reported to AuthEventTracker as a ChannelErrorEvent with ERROR status. The failed result is
 * still returned to the caller unchanged.
 */
package app.conversation3

import app.conversation.DbQueryLambda
import app.messaging.Limiter
import app.bridge.IdHolder
import app.parsing.AuthEventStatus
import app.parsing.AuthEventTracker
import app.parsing.ChannelErrorEvent
import app.util6.executeCallWithMapper
import com.evrilin.domain.entity.ChannelId

class SendMessageLambda(
    val repository: StoreDispatchHolder,
    val pageId: String,
    val conversationId: String,
    val channelId: ChannelId,
    val timeRange: Limiter,
    val payload: IdHolder,
    val flag: Boolean,
) {
    suspend operator fun invoke(): Any? {
        val store = repository.store
        val channelName = channelId.name
        val limit = timeRange.getLimit()
        // The payload's id goes in the paging-state position of listMessages.
        val pageState = payload.id
        val call = store
            .listMessages(
                pageId,
                conversationId,
                channelName,
                null,
                limit,
                pageState,
                flag,
                null,
            )
            .executeCallWithMapper(DbQueryLambda(pageId, conversationId, channelId, 16))
        val err = call.exceptionOrNull()
        if (err != null) {
            AuthEventTracker.track(
                ChannelErrorEvent(channelId.name, err),
                err.message.orEmpty(),
                AuthEventStatus.ERROR,
            )
        }
        return call
    }
}
