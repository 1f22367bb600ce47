/*
 * Resolves the flow for a conversation starter and reports progress to a collector. invoke first
 * emits NoContent. If params has no flow namespace, it creates a flow through the starters API
 * from the page, caption and channel name; otherwise it loads that flow through the flow API. In
 * both cases only the response's flow is kept. A successful result is emitted as AcceptInviteEvent
 * with the flow converted to an entity. A failure is emitted as Error carrying the unwrapped
 * channel error.
 */
package app.automation.starter

import app.errors.unwrapChannelError
import app.messaging.AcceptInviteEvent
import app.messaging.Action
import app.messaging.Error
import app.messaging.NoContent
import app.network.executeCallWithMapper
import com.evrilin.data.api.dto.starters.ConversationStarterCreateFlowRequestDto
import com.evrilin.domain.entity.automation.toFlowEntity
import fontload.FontLoadState
import kotlinx.coroutines.flow.FlowCollector

internal class StarterFlowCreator(
    private val params: Params,
    private val media: FontLoadState
) {

    suspend operator fun invoke(emitter: FlowCollector<Action>) {
        // Emitted before any network call, so collectors see this state before any result.
        emitter.emit(NoContent)
        // Without a flow namespace a new flow is created for the starter, otherwise the existing one is loaded
        val result = params.flowNs.let {
            if (it == null) {
                executeCallWithMapper(
                    media.startersApi.createFlow(
                        params.pageId.asStringId(),
                        ConversationStarterCreateFlowRequestDto(params.starterCaption, params.channelId.name)
                    ),
                    { response -> response.flow }
                )
            } else {
                executeCallWithMapper(media.flowApi.getFlowData(params.pageId.asStringId(), it), { response -> response.flow })
            }
        }

        if (result.isSuccess()) {
            emitter.emit(AcceptInviteEvent(result.value.toFlowEntity()))
        }
        // Checked apart from the success branch, so an exception present on the result is still
        // emitted as Error.
        result.exceptionOrNull()
            ?.let { emitter.emit(Error(it.unwrapChannelError())) }
    }
}
