/*
 * Feeds each earlier-messages content value to the view model's mapper and emits the resulting
 * list view state downstream.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import com.evrilin.design.base.ContentVs2
import com.evrilin.design.compose.v2.ItemVs2
import com.evrilin.domain.entity.ContentBo
import kotlinx.coroutines.flow.FlowCollector

class MessageListViewModel3SpecialMap7Collector(
    private val collector: FlowCollector<ContentVs2<List<ItemVs2>>>,
    private val viewModel: MessageListViewModel3,
) : FlowCollector<ContentBo<*>> {

    override suspend fun emit(value: ContentBo<*>) {
        // Merges the earlier chunk into the messages currently shown
        val vs = viewModel.mapper.onEarlierMessagesData(
            viewModel._messages.value,
            value as ContentBo<Nothing>,
        )
        collector.emit(vs)
    }
}
