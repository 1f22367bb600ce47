package com.evrilin.ui.livechat.conversation.base.presentation

import com.evrilin.design.base.ContentVs2
import com.evrilin.design.compose.v2.ItemVs2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the upstream flow into message list content by collecting it through a mapping collector.
 */
class SpecialMappedFlow(
    private val upstream: Flow<*>,
    private val viewModel: MessageListViewModel
) : Flow<ContentVs2<List<ItemVs2>>> {
    override suspend fun collect(collector: FlowCollector<ContentVs2<List<ItemVs2>>>) {
        // Flow<*> cannot be given a typed collector, so the upstream is cast to let
        // SpecialMappedCollector receive every value as Any?.
        @Suppress("UNCHECKED_CAST")
        (upstream as Flow<Any?>).collect(SpecialMappedCollector(collector, viewModel))
    }
}
