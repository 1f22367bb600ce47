/*
 * Turns a flow of later message chunks into a flow of UI item lists by handing each chunk, with
 * the view model, to MessageListViewModelSpecialInlinedMap12Collector once collect is called.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import com.evrilin.design.base.ContentVs2
import com.evrilin.design.compose.v2.ItemVs2
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.usecase.MessagesChunkBo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MessageListViewModelSpecialInlinedMap12(
    private val flow: Flow<@ParameterName(name = "laterMessagesData") ContentBo<MessagesChunkBo>>,
    private val model: MessageListViewModel
) : Flow<@ParameterName(name = "messages") ContentVs2<List<ItemVs2>>> {
    override suspend fun collect(collector: FlowCollector<@ParameterName(name = "messages") ContentVs2<List<ItemVs2>>>) {
        // The model itself is passed along, so its state is read when a value arrives rather than
        // when this flow is built.
        flow.collect(MessageListViewModelSpecialInlinedMap12Collector(collector, model))
    }
}
