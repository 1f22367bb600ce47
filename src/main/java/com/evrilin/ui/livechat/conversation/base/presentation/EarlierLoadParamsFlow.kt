/*
 * Maps each Limiter from the wrapped flow into LoadMessagesUC.Params for loading earlier messages.
 * The mapping is done per value by the view model's getEarlierMessagesLoadParams.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import com.evrilin.domain.entity.Limiter
import com.evrilin.domain.usecase.LoadMessagesUC
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EarlierLoadParamsFlow(
    private val flow: Flow<Limiter>,
    private val viewModel: MessageListViewModel
) : Flow<LoadMessagesUC.Params> {

    override suspend fun collect(collector: FlowCollector<LoadMessagesUC.Params>) {
        // Each collect starts a new collection of the upstream flow with a new collector, so a
        // second collector repeats the mapping.
        flow.collect(EarlierLoadParamsFlowCollector(collector, viewModel))
    }
}
