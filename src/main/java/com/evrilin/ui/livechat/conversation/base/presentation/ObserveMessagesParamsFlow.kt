/*
 * Turns each Unit signal from the wrapped flow into ObserveMessagesV2UC.Params. The parameters are
 * built from the view model's state at that moment.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import com.evrilin.domain.usecase.observe.ObserveMessagesV2UC
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObserveMessagesParamsFlow(
    private val flow: Flow<Unit>,
    private val viewModel: MessageListViewModel
) : Flow<ObserveMessagesV2UC.Params> {

    override suspend fun collect(collector: FlowCollector<ObserveMessagesV2UC.Params>) {
        // Each collection of this flow collects the upstream signal flow once more.
        flow.collect(ObserveMessagesParamsFlowCollector(collector, viewModel))
    }
}
