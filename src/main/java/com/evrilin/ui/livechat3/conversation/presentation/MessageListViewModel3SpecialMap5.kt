/*
 * Maps each limiter from the upstream into parameters for loading earlier messages, leaving the
 * calculation to the view model; each collect collects the upstream once, in the caller's
 * coroutine.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import com.evrilin.domain.entity.Limiter
import com.evrilin.domain.usecase.LoadMessagesUC
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MessageListViewModel3SpecialMap5(
    private val upstream: Flow<Limiter>,
    private val viewModel: MessageListViewModel3,
) : Flow<LoadMessagesUC.Params> {

    override suspend fun collect(collector: FlowCollector<LoadMessagesUC.Params>) {
        upstream.collect(MessageListViewModel3SpecialMap5Collector(collector, viewModel))
    }
}
