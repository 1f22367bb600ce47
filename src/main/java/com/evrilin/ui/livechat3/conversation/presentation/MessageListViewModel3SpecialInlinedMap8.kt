/*
 * Cold flow of message load params. Each collect starts its own upstream collection, and values
 * pass through MessageListViewModel3SpecialInlinedMap8Collector, which asks the view model for the
 * params.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import com.evrilin.domain.usecase.LoadMessagesUC
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MessageListViewModel3SpecialInlinedMap8(
    internal val upstream: Flow<Any?>,
    internal val viewModel: MessageListViewModel3,
) : Flow<LoadMessagesUC.Params> {

    override suspend fun collect(collector: FlowCollector<LoadMessagesUC.Params>) {
        upstream.collect(MessageListViewModel3SpecialInlinedMap8Collector(collector, viewModel))
    }
}
