/*
 * Collector created by the Map8 flow for each collection. It maps every raw upstream value to
 * later-message params and forwards them in arrival order.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import com.evrilin.domain.entity.Limiter
import com.evrilin.domain.usecase.LoadMessagesUC
import kotlinx.coroutines.flow.FlowCollector

/** Turns each upstream [Limiter] into the params for loading later messages. */
class MessageListViewModel3SpecialInlinedMap8Collector(
    internal val downstream: FlowCollector<LoadMessagesUC.Params>,
    internal val viewModel: MessageListViewModel3,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // The cast is unchecked. A null or non-Limiter value throws and ends the collection.
        val limiter = value as Limiter
        val laterMessagesLoadParams = viewModel.getLaterMessagesLoadParams(limiter)
        // emit suspends until downstream handles the params, so the next upstream value waits.
        downstream.emit(laterMessagesLoadParams)
    }
}
