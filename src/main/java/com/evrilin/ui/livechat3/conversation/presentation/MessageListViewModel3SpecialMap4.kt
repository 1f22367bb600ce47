/*
 * Turns each Unit trigger from the upstream into parameters for observing messages, with the view
 * model supplying every value, so the upstream serves purely as a refresh signal.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import com.evrilin.domain.usecase.observe.ObserveMessagesV2UC
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MessageListViewModel3SpecialMap4(
    private val upstream: Flow<Unit>,
    private val viewModel: MessageListViewModel3,
) : Flow<ObserveMessagesV2UC.Params> {

    override suspend fun collect(collector: FlowCollector<ObserveMessagesV2UC.Params>) {
        upstream.collect(MessageListViewModel3SpecialMap4Collector(collector, viewModel))
    }
}
