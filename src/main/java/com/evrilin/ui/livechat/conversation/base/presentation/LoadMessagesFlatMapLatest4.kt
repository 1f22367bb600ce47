/*
 * Forwards every value of the view model's message-loading use case, called with the given params,
 * into the supplied collector and suspends until that flow completes.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import com.evrilin.domain.usecase.LoadMessagesUC
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

@Suppress("CanBeParameter")
internal class LoadMessagesFlatMapLatest4(private val model: MessageListViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        params: LoadMessagesUC.Params
    ) {
        val emitAll = collector.emitAll(model.loadMessagesUC(params))
        return emitAll
    }
}
