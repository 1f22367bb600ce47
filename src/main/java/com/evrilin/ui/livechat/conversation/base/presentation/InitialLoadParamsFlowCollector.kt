/*
 * Turns each incoming message id into initial-load parameters through the view model. It emits
 * them downstream one at a time, suspending on each emit.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import com.evrilin.domain.entity.Message
import com.evrilin.domain.usecase.LoadMessagesUC
import kotlinx.coroutines.flow.FlowCollector

class InitialLoadParamsFlowCollector<T>(
    private val collector: FlowCollector<LoadMessagesUC.Params>,
    private val viewModel: MessageListViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Only Message.Id values are valid input; anything else throws ClassCastException here.
        val id = value as Message.Id
        val params = viewModel.getInitialMessagesLoadParams(id)
        collector.emit(params)
    }
}
