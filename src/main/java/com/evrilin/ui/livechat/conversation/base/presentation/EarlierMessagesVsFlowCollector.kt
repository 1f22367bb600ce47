/*
 * Turns each earlier-messages chunk into view state for the message list. It combines the chunk
 * with the view model's current message list through the mapper, then emits the result downstream.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import com.evrilin.design.base.ContentVs2
import com.evrilin.design.compose.v2.ItemVs2
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.usecase.MessagesChunkBo
import kotlinx.coroutines.flow.FlowCollector

class EarlierMessagesVsFlowCollector<T>(
    private val collector: FlowCollector<ContentVs2<List<ItemVs2>>>,
    private val viewModel: MessageListViewModel
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The list is read at emit time, not at construction, so each chunk is merged with
        // whatever messages exist at that moment.
        val messages = viewModel._messages.value
        // Generic arguments are erased, so at runtime only the ContentBo type is checked and not
        // the chunk type.
        val bo = value as ContentBo<MessagesChunkBo>

        val vs = viewModel.mapper.onEarlierMessagesData(messages, bo)

        collector.emit(vs)
    }
}
