/*
 * Wraps a Unit flow so that collecting it yields load params; each collection subscribes to the
 * source through a new InitialMessagesLoadParamsCollector.
 */
package com.evrilin.ui.livechat2.presentation

import com.evrilin.domain.usecase.LoadMessagesUC
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InitialMessagesLoadParamsFlow(
    private val source: Flow<Unit>,
    private val viewModel: MessageListViewModel2
) : Flow<LoadMessagesUC.Params> {
    override suspend fun collect(collector: FlowCollector<LoadMessagesUC.Params>) {
        source.collect(InitialMessagesLoadParamsCollector(collector, viewModel))
    }
}
