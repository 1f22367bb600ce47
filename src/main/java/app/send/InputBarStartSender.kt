/*
 * Tracks an input-bar start event for the conversation's page and channel, then passes the given
 * flow send to the repository's applyChanges.
 */
package app.send

import app.conversation3.ConversationRepository
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toChannelParam
import com.mobile.analytics.generated.SendFlow

class InputBarStartSender(
    private val viewModel: ActionContext,
    private val message: FlowSend
) {
    /**
     * The stateHolder must be a ConversationRepository, or the cast throws after the event is
     * already tracked.
     */
    suspend fun invokeSuspend() {
        val analytics = viewModel.analytics
        analytics.track(
            SendFlow.InputBar.StartEvent(
                viewModel.conversationId.pageId.toAccountIdParam(),
                viewModel.channelId.toChannelParam()
            )
        )
        (viewModel.stateHolder as ConversationRepository).applyChanges(message)
    }
}
