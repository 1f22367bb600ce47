/*
 * Flat-map step that starts the load-messages use case for the given params and relays everything
 * it emits.
 */
package com.evrilin.ui.livechat2.presentation

import com.evrilin.domain.usecase.LoadMessagesUC
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class LoadMessagesFlatMapAction(private val viewModel: MessageListViewModel2) {
    suspend operator fun invoke(collector: FlowCollector<Any>, params: LoadMessagesUC.Params) {
        val flow = viewModel.loadMessagesUC(params)
        // Suspends until the use case flow completes.
        collector.emitAll(flow)
    }
}
