/*
 * Tracks an input-bar error event for the conversation's page and channel, then marks the send for
 * clientId as ERROR in the repository.
 */
package app.send

import app.conversation3.ConversationRepository
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toChannelParam
import com.mobile.analytics.generated.SendFlow
import app.messaging.DeliveryStatus

class InputBarErrorSender(
    private val viewModel: ActionContext,
    private val clientId: String
) {
    suspend fun invokeSuspend() {
        val analytics = viewModel.analytics
        // The event is tracked before the stateHolder cast, so it is recorded even when that cast
        // throws for a non-ConversationRepository holder.
        analytics.track(
            SendFlow.InputBar.ErrorEvent(
                viewModel.conversationId.pageId.toAccountIdParam(),
                viewModel.channelId.toChannelParam()
            )
        )
        (viewModel.stateHolder as ConversationRepository).sendRequest(clientId, DeliveryStatus.ERROR)
    }
}
