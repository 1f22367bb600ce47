/*
 * Builds observe params from the view model on every signal.
 */
package com.evrilin.ui.livechat2.presentation

import com.evrilin.domain.usecase.observe.ObserveMessagesV2UC
import kotlinx.coroutines.flow.FlowCollector

internal class ObserveParamsFlowCollector(
    private val collector: FlowCollector<ObserveMessagesV2UC.Params>,
    val viewModel:MessageListViewModel2
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        val unit=value
        // conversationId and channelId are read at emit time, so each signal picks up the view
        // model's current values; the last two arguments are always false and 0.
        collector.emit(ObserveMessagesV2UC.Params(viewModel.conversationId,viewModel.channelId,false,0))
    }
}
