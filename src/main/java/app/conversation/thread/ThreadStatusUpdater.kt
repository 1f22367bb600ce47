/*
 * Forwards a conversation's events into a given collector from one of two sources: the flow
 * factory, asked for any status with forced content refresh, or the view model's event source.
 * Both pass the conversation id, this channel and the agent flag.
 */
package app.conversation.thread

import com.evrilin.domain.entity.ChannelId
import conversation.AnyStatus
import conversation.ContentItemMode
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import livechat.ConversationParams
import app.flow9.ConversationParams2

internal class ThreadStatusUpdater(
    private val presenter: ConversationViewModel,
    private val channelId: ChannelId
) {

    suspend fun updateWithFlowFactory(collector: FlowCollector<Any?>, isAgent: Boolean) {
        // emitAll collects the whole source flow, so this call suspends until that flow completes.
        collector.emitAll(
            presenter.conversationFlowFactory.toFlow(
                ConversationParams(
                    conversationId = presenter.conversationId,
                    channelId = channelId,
                    status = AnyStatus,
                    mode = ContentItemMode.Type4,
                    forceUpdateContent = true,
                    isAgent = isAgent
                )
            )
        )
    }

    suspend fun updateWithParams(collector: FlowCollector<Any?>, isAgent: Boolean) {
        val params = ConversationParams2(presenter.conversationId, channelId, isAgent, 0)

        collector.emitAll(presenter.eventSource(params))
    }
}
