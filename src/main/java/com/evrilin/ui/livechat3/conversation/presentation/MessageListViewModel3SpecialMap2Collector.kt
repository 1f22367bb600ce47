/*
 * Handles each id as it arrives, converts it and forwards it downstream, so the upstream stays
 * suspended until the downstream collector returns from emit.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import com.evrilin.domain.entity.Message
import com.evrilin.domain.usecase.LoadMessagesUC
import kotlinx.coroutines.flow.FlowCollector

class MessageListViewModel3SpecialMap2Collector(
    private val collector: FlowCollector<LoadMessagesUC.Params>,
    private val viewModel: MessageListViewModel3,
) : FlowCollector<Message.Id> {

    override suspend fun emit(value: Message.Id) {
        collector.emit(viewModel.getInitialMessagesLoadParams(value))
    }
}
