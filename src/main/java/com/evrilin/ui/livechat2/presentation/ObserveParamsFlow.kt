/*
 * Maps each Unit signal from the upstream flow to an ObserveMessagesV2UC.Params built from the
 * view model, via ObserveParamsFlowCollector.
 */
package com.evrilin.ui.livechat2.presentation

import com.evrilin.domain.usecase.observe.ObserveMessagesV2UC
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ObserveParamsFlow(
    private val flow:Flow<Unit>,
    private val viewModel:MessageListViewModel2
) : Flow<ObserveMessagesV2UC.Params> {
    override suspend fun collect(collector: FlowCollector<ObserveMessagesV2UC.Params>) {
        // One Params is emitted per upstream signal.
        flow.collect(ObserveParamsFlowCollector(collector,viewModel))
    }
}
