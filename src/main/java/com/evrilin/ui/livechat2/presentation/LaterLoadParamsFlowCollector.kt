/*
 * Asks the view model for later-message load params for each limiter and emits the result
 * downstream.
 */
package com.evrilin.ui.livechat2.presentation

import com.evrilin.domain.entity.Limiter
import com.evrilin.domain.usecase.LoadMessagesUC
import kotlinx.coroutines.flow.FlowCollector

internal class LaterLoadParamsFlowCollector(
    private val collector: FlowCollector<LoadMessagesUC.Params>,
    private val viewModel:MessageListViewModel2
) : FlowCollector<Limiter?> {
    override suspend fun emit(value: Limiter?) {
        val limiter = value
        // Unlike the earlier-load collector, a null limiter is not replaced: the !! throws
        // NullPointerException, which ends the collection.
        collector.emit(viewModel.getLaterMessagesLoadParams(limiter!!))
    }
}
