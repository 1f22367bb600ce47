/*
 * Forwards each upstream value downstream as earlier-load parameters. It converts the value
 * through the view model's getEarlierMessagesLoadParams and suspends until the downstream
 * collector accepts it.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import com.evrilin.domain.entity.Limiter
import com.evrilin.domain.usecase.LoadMessagesUC
import kotlinx.coroutines.flow.FlowCollector

class EarlierLoadParamsFlowCollector<T>(
    private val collector: FlowCollector<LoadMessagesUC.Params>,
    private val viewModel: MessageListViewModel
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // T is unchecked here, so any upstream value that is not a Limiter throws
        // ClassCastException and ends the collection.
        val limiter = value as Limiter
        val params = viewModel.getEarlierMessagesLoadParams(limiter)
        collector.emit(params)
    }
}
