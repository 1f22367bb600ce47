/*
 * Turns each message id from the upstream flow into initial load parameters by asking the view
 * model, acting as a hand-written map operator that adds no buffering of its own.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import com.evrilin.domain.entity.Message
import com.evrilin.domain.usecase.LoadMessagesUC
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MessageListViewModel3SpecialMap2(
    private val upstream: Flow<Message.Id>,
    private val viewModel: MessageListViewModel3,
) : Flow<LoadMessagesUC.Params> {

    override suspend fun collect(collector: FlowCollector<LoadMessagesUC.Params>) {
        upstream.collect(MessageListViewModel3SpecialMap2Collector(collector, viewModel))
    }
}
