/*
 * Forwards every value of the view model's message-loading use case for the given params into the
 * collector, in order.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import com.evrilin.domain.usecase.LoadMessagesUC
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

@Suppress("CanBeParameter")
internal class LoadMessagesFlatMapLatest5(private val model: MessageListViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        params: LoadMessagesUC.Params
    ) {
        // emitAll returns only when the use-case flow completes, or when the calling coroutine is
        // cancelled.
        val emitAll = collector.emitAll(model.loadMessagesUC(params))
        return emitAll
    }
}
