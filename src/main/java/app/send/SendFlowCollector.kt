/*
 * Triggers a flow for a conversation's subscriber through LiveChatApi and reports to the
 * collector. It emits NoContent first, then either AcceptInviteEvent carrying the request or an
 * Error mapped by LiveChatErrors.
 */
package app.send

import app.api.LiveChatApi
import app.billing.MultiHandler
import livechat.LiveChatErrors
import app.messaging.AcceptInviteEvent
import app.messaging.Error
import app.messaging.NoContent
import app.result.ResultAdapter
import com.evrilin.data.api.dto.SendFlowDataDto
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any>.collectSendFlow(flow: FlowSend, client: MultiHandler) {
    emit(NoContent)
    // The request identifies the flow only by its namespace and records the client id as the
    // sender; the flow's name is not part of it.
    val data = SendFlowDataDto(
        subscriberId = flow.conversationId.userId.asStringId(),
        ns = flow.flow.namespace,
        byUserId = flow.clientId,
    )
    // The API call's response is wrapped into a Result
    val sendFlow = ResultAdapter.toResult(
        (client.target as LiveChatApi).sendFlow(flow.conversationId.pageId.asStringId(), data),
    )
    when {
        sendFlow.isSuccess -> emit(
            AcceptInviteEvent(
                flow,
            ),
        )
    }
    sendFlow.exceptionOrNull()?.let {
        emit(
            Error(
                LiveChatErrors.mapError(it),
            ),
        )
    }
}
