/*
 * Tracks only the input-bar start event, keyed by the conversation's page id and channel, and
 * leaves repository state untouched, unlike the start sender.
 */
package app.send

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toChannelParam
import com.mobile.analytics.generated.SendFlow

class InputBarStartTracker(
    private val viewModel: ActionContext
) {
    suspend fun invokeSuspend() {
        val analytics = viewModel.analytics
        analytics.track(
            SendFlow.InputBar.StartEvent(
                viewModel.conversationId.pageId.toAccountIdParam(),
                viewModel.channelId.toChannelParam()
            )
        )
    }
}
