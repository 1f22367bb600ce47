/*
 * Runs the view model's loadMessagesUC with the given params and re-emits every value of its flow
 * into the caller's collector.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import com.evrilin.domain.usecase.LoadMessagesUC
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class LoadMessagesLambda(
    private val viewModel: MessageListViewModel
) {

    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        params: LoadMessagesUC.Params
    ) {
        val flow = viewModel.loadMessagesUC.invoke(params)
        // Suspends until the use-case flow completes, then returns.
        return collector.emitAll(flow)
    }
}
