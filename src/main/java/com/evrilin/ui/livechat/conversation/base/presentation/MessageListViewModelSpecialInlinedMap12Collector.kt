/*
 * Maps each incoming chunk to UI content by giving the view model's mapper both the message list
 * currently held in _messages and the new chunk, then forwards the mapper's result downstream.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import com.evrilin.design.base.ContentVs2
import com.evrilin.design.compose.v2.ItemVs2
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.usecase.MessagesChunkBo
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
internal class MessageListViewModelSpecialInlinedMap12Collector(
    private val collector: FlowCollector<ContentVs2<List<ItemVs2>>>,
    private val model: MessageListViewModel
) : FlowCollector<ContentBo<MessagesChunkBo>> {
    /**
     * _messages.value is read on every emission, so each chunk is mapped against the value held at
     * that moment, not one captured earlier.
     */
    override suspend fun emit(value: ContentBo<MessagesChunkBo>) {
        collector.emit(
            model.mapper.onLaterMessagesData(
                model._messages.value,
                value
            )
        )
    }
}
