/*
 * Runs the view model's observeMessagesUC with the given params and re-emits every value of its
 * flow into the caller's collector.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import com.evrilin.domain.usecase.observe.ObserveMessagesV2UC
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class ObserveMessagesLambda(
    private val viewModel: MessageListViewModel
) {

    suspend operator fun invoke(collector: FlowCollector<Any?>, params: ObserveMessagesV2UC.Params) {
        val flow = viewModel.observeMessagesUC.invoke(params)
        // Suspends until the observed flow completes, so a never-ending flow keeps this call
        // suspended.
        return collector.emitAll(flow)
    }
}
