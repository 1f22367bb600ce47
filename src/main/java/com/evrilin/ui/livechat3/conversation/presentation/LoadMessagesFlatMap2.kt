/*
 * Casts each incoming element to LoadMessagesUC.Params, runs the view model's loadMessagesUC with
 * it and emits every value of the returned flow into the collector.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import com.evrilin.domain.usecase.LoadMessagesUC

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class LoadMessagesFlatMap2(private val model: MessageListViewModel3) {

    suspend fun invoke(collector: FlowCollector<Any?>, o: Any?) {

        val params = o as LoadMessagesUC.Params
        val flow = model.loadMessagesUC.invoke(params)
        // Suspends until the loaded flow completes.
        collector.emitAll(flow)
    }
}
