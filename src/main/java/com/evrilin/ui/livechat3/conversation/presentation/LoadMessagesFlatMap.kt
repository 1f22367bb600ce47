package com.evrilin.ui.livechat3.conversation.presentation

import com.evrilin.domain.usecase.LoadMessagesUC

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// Maps each load request to the use case's flow and forwards all of its values.
class LoadMessagesFlatMap(private val model: MessageListViewModel3) {

    suspend fun invoke(collector: FlowCollector<Any?>, o: Any?) {

        // Any other request type, or null, throws here and fails the collection.
        val params = o as LoadMessagesUC.Params
        val flow = model.loadMessagesUC.invoke(params)
        // Returns only after the use case flow completes or collection is cancelled.
        collector.emitAll(flow)
    }
}
