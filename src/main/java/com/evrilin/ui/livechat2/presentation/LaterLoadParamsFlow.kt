/*
 * Turns a stream of Limiter values into LoadMessagesUC.Params for later-message loads, handing
 * each conversion to the view model through LaterLoadParamsFlowCollector.
 */
package com.evrilin.ui.livechat2.presentation

import com.evrilin.domain.entity.Limiter
import com.evrilin.domain.usecase.LoadMessagesUC
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LaterLoadParamsFlow(
    private val flow: Flow<Limiter?>,
    private val viewModel:MessageListViewModel2
):Flow<LoadMessagesUC.Params> {
    override suspend fun collect(collector: FlowCollector<LoadMessagesUC.Params>) {
        // Upstream must not emit null, because the collector asserts non-null.
        flow.collect(LaterLoadParamsFlowCollector(collector, viewModel))
    }
}
