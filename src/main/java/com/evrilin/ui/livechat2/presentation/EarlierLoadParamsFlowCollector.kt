package com.evrilin.ui.livechat2.presentation

import com.evrilin.domain.entity.Limiter
import com.evrilin.domain.usecase.LoadMessagesUC
import kotlinx.coroutines.flow.FlowCollector

internal class EarlierLoadParamsFlowCollector(
    private val collector: FlowCollector<LoadMessagesUC.Params>,
    private val viewModel: MessageListViewModel2
) : FlowCollector<Limiter?> {
    /**
     * A null limiter is forwarded as Limiter.NULL (no bound); getEarlierMessagesLoadParams alone
     * decides what params it yields.
     */
    override suspend fun emit(value: Limiter?) {
        val limiter = value
        collector.emit(viewModel.getEarlierMessagesLoadParams(limiter ?: Limiter.NULL))
    }
}
