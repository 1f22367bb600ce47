package com.evrilin.ui.livechat3.conversation.presentation

import com.evrilin.domain.usecase.observe.ObserveMessagesV2UC

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// Maps each observe request to the use case's flow and forwards all of its values.
class ObserveMessagesFlatMap(private val model: MessageListViewModel3) {

    suspend fun invoke(collector: FlowCollector<Any?>, o: Any?) {

        // Any other request type, or null, throws here and fails the collection.
        val params = o as ObserveMessagesV2UC.Params
        val flow = model.observeMessagesUC.invoke(params)
        // Returns only after the observing flow completes or collection is cancelled.
        collector.emitAll(flow)
    }
}
