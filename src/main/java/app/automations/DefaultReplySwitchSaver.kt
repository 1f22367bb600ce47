/*
 * Turns the page's default reply on or off and reports each stage to a flow collector. It first
 * emits NoContent, then sends the request's page id, switch name and enabled flag to the data
 * source as a DefaultReplySwitchDto. It then emits AcceptInviteEvent when the call succeeds, or
 * Error when the result holds an exception.
 */
package app.automations

import app.messaging.AcceptInviteEvent
import app.messaging.Error
import app.messaging.NoContent
import app.util.ResultHelpers
import com.evrilin.data.api.dto.defaultreply.DefaultReplySwitchDto
import kotlinx.coroutines.flow.FlowCollector

class DefaultReplySwitchSaver(
    private val dataSource: KeywordEditParams,
    private val request: DefaultReplySwitchRequest
) {
    /**
     * Each call sends one switch request, and NoContent is always emitted before the request
     * starts.
     */
    suspend fun collect(collector: FlowCollector<Any?>) {
        collector.emit(NoContent)
        val params = request
        val success = ResultHelpers.toResult(
            dataSource.source.switchDefaultReply(
                params.pageId.asStringId(), DefaultReplySwitchDto(
                    params.replySwitch.name,
                    params.enabled
                )
            )
        )
        if (success.isSuccess) {
            success.value
            // The event carries the enabled flag that was requested, not a value read from the
            // response, which is discarded.
            collector.emit(AcceptInviteEvent(params.enabled))
        }
        success.exceptionOrNull()?.let { error -> collector.emit(Error(error)) }
    }
}
