/*
 * For every limiter received, forwards the view model's earlier-messages load parameters
 * downstream, and the upstream stays suspended until the downstream collector has handled them.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import com.evrilin.domain.entity.Limiter
import com.evrilin.domain.usecase.LoadMessagesUC
import kotlinx.coroutines.flow.FlowCollector

class MessageListViewModel3SpecialMap5Collector(
    private val collector: FlowCollector<LoadMessagesUC.Params>,
    private val viewModel: MessageListViewModel3,
) : FlowCollector<Limiter> {

    override suspend fun emit(value: Limiter) {
        collector.emit(viewModel.getEarlierMessagesLoadParams(value))
    }
}
