/*
 * Adapts an untyped upstream flow into a flow of item lists. Each upstream value goes to
 * MessageListViewModel3SpecialInlinedMap7Collector, which gets the downstream collector and the
 * view model.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import com.evrilin.design.base.ContentVs2
import com.evrilin.design.compose.v2.ItemVs2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MessageListViewModel3SpecialInlinedMap7(
    internal val upstream: Flow<Any?>,
    internal val viewModel: MessageListViewModel3,
) : Flow<ContentVs2<List<ItemVs2>>> {

    /**
     * Each collect call starts a new upstream collection with a fresh collector.
     */
    override suspend fun collect(collector: FlowCollector<ContentVs2<List<ItemVs2>>>) {
        upstream.collect(MessageListViewModel3SpecialInlinedMap7Collector(collector, viewModel))
    }
}
