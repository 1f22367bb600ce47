/*
 * Maps each Message.Id from the wrapped flow into LoadMessagesUC.Params for the first message
 * load. It uses the view model's getInitialMessagesLoadParams.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import com.evrilin.domain.entity.Message
import com.evrilin.domain.usecase.LoadMessagesUC
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InitialLoadParamsFlow(
    private val flow: Flow<Message.Id>,
    private val viewModel: MessageListViewModel
) : Flow<LoadMessagesUC.Params> {

    override suspend fun collect(collector: FlowCollector<LoadMessagesUC.Params>) {
        // Every collect subscribes to the upstream flow again and builds a fresh per-collection
        // collector.
        flow.collect(InitialLoadParamsFlowCollector(collector, viewModel))
    }
}
