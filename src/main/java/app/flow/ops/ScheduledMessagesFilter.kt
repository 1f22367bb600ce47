/*
 * Loads a user's scheduled messages for a page, keeps only those on the requested channel, and
 * emits them as an AcceptInviteEvent. If loading fails, it emits an Error holding the exception.
 */
package app.flow.ops

import app.content.LoadScheduledMessages
import app.messaging.AcceptInviteEvent
import app.messaging.Error
import com.evrilin.util.Result
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class ScheduledMessagesFilter(
    private val repository: EventRepo,
    private val params: ScheduledMessagesParams
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        // The load runs in the context returned by repository.api.getScope().
        val result = withContext(
            repository.api.getScope(),
            LoadScheduledMessages(repository.api, params.pageId, params.userId)
        )
        val resultTransformed = when {
            // For example, messages on channels A, B and A with params.channelId A leave a list of
            // two.
            result.isSuccess -> Result(result.value.filter { it.channelId == params.channelId })
            else -> result
        }
        if (resultTransformed.isSuccess) {
            collector.emit(AcceptInviteEvent(resultTransformed.value))
        }

        resultTransformed.exceptionOrNull()?.let {
            collector.emit(Error(it))
        }
    }
}
