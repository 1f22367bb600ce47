/*
 * Flat-map step that ignores its Unit input, loads scheduled messages for the view model's current
 * page, conversation user and channel, and relays every result.
 */
package com.evrilin.ui.livechat2.presentation

import com.evrilin.domain.usecase.LoadScheduledMessagesUC
import kotlin.Unit
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class LoadScheduledMessagesFlatMapAction(private val viewModel: MessageListViewModel2) {
    suspend operator fun invoke(collector: FlowCollector<Any>, unit: Unit) {
        val flow = with(viewModel) {
            // The IDs are read from the view model on each invocation, not at construction.
            loadScheduledMessagesUC(
                LoadScheduledMessagesUC.Params(
                    pageId,
                    conversationId.userId,
                    channelId
                )
            )
        }
        collector.emitAll(flow)
    }
}
