/*
 * Turns each upstream value into list content of ItemVs2 items for the message list. It hands the
 * view model to a collector so each mapping can read its current messages.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import com.evrilin.design.base.ContentVs2
import com.evrilin.design.compose.v2.ItemVs2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MessageListViewModel3SpecialInlinedMap10(private val upstream: Flow<Any?>, private val viewModel: MessageListViewModel3) : Flow<ContentVs2<List<ItemVs2>>> {
    override suspend fun collect(collector: FlowCollector<ContentVs2<List<ItemVs2>>>) {
        upstream.collect(MessageListViewModel3SpecialInlinedMap10Collector<Any?>(collector, viewModel))
    }
}
