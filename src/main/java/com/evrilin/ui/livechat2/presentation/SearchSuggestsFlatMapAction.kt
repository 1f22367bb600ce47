/*
 * Flat-map step that ignores its Unit input and relays ChatActionCombiner's merge of the latest
 * search suggests and chat action.
 */
package com.evrilin.ui.livechat2.presentation

import kotlin.Unit
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

class SearchSuggestsFlatMapAction(private val viewModel: MessageListViewModel2) {
    suspend operator fun invoke(collector: FlowCollector<Any>, unit: Unit) {
        // Nothing is emitted until both sources have produced a value.
        val flow = combine(
            viewModel.searchSuggestsUC.init(viewModel.conversationId, viewModel.channelId),
            viewModel._chatAction,
            ChatActionCombiner()
        )
        collector.emitAll(flow)
    }
}
