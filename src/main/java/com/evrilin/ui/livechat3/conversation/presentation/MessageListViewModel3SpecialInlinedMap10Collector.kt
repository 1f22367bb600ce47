/*
 * Combines each emitted ContentBo of later messages with the messages the view model holds at that
 * moment, and forwards the mapped list content downstream.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import com.evrilin.design.base.ContentVs2
import com.evrilin.design.compose.v2.ItemVs2
import com.evrilin.domain.entity.ContentBo
import kotlinx.coroutines.flow.FlowCollector

internal class MessageListViewModel3SpecialInlinedMap10Collector<T>(private val downstream: FlowCollector<ContentVs2<List<ItemVs2>>>, private val viewModel: MessageListViewModel3) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Reads _messages.value at each emit, so every result uses the newest snapshot; a value
        // that is not a ContentBo makes the cast throw.
        val mapped = viewModel.mapper.onLaterMessagesData(viewModel._messages.value, value as ContentBo<Nothing>)
        return downstream.emit(mapped)
    }
}
