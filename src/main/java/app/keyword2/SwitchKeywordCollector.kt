/*
 * Runs one keyword switch as a flow body. It emits Loading, then sends the page's count and
 * enabled flag to the primary ChannelDao. On success it emits AcceptInviteEvent with that flag,
 * and on failure it emits Error.
 */
package app.keyword2

import app.api.ChannelDao
import app.bridge2.TaggedWrapper
import app.errors.unwrapChannelError
import app.messaging.AcceptInviteEvent
import app.messaging.Error
import app.messaging.Loading
import app.network.toResult
import com.evrilin.data.api.dto.keyword.SwitchKeywordRequestDto
import com.evrilin.domain.exceptions.pro.ProStatusRequiredException
import kotlinx.coroutines.flow.FlowCollector

class SwitchKeywordCollector(
    private val wrapper: TaggedWrapper<ChannelDao>,
    private val pageRef: PageRef,
) {
    suspend operator fun invoke(collector: FlowCollector<Any>) {
        collector.emit(Loading)

        val enabled = pageRef.enabled
        val result = wrapper.primary.switchKeyword(
            pageRef.pageId.asStringId(),
            SwitchKeywordRequestDto(pageRef.count, enabled),
        ).toResult()

        if (result.isSuccess) {
            collector.emit(AcceptInviteEvent(enabled))
        }

        // A ProStatusRequiredException is replaced by ProStatusRequiredError before
        // unwrapChannelError, and other failures are passed to it as they are.
        result.exceptionOrNull()?.let {
            collector.emit(
                Error(unwrapChannelError(if (it is ProStatusRequiredException) ProStatusRequiredError else it)),
            )
        }
    }
}
