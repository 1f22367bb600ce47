/*
 * Maps each Unit signal to the view model's initial message load params and passes them on.
 */
package com.evrilin.ui.livechat2.presentation

import com.evrilin.domain.usecase.LoadMessagesUC
import kotlin.Unit
import kotlinx.coroutines.flow.FlowCollector

class InitialMessagesLoadParamsCollector(
    private val collector: FlowCollector<LoadMessagesUC.Params>,
    private val viewModel: MessageListViewModel2
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // Params are fetched again for every signal, not cached.
        collector.emit(viewModel.getInitialMessagesLoadParams())
    }
}
