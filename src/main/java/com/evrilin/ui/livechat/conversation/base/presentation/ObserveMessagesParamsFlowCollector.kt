/*
 * Builds observe-messages parameters on every Unit signal. It reads conversationId, channelId and
 * the system-message visibility from the view model at emit time.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import com.evrilin.domain.usecase.observe.ObserveMessagesV2UC
import kotlinx.coroutines.flow.FlowCollector

class ObserveMessagesParamsFlowCollector<T>(
    private val collector: FlowCollector<ObserveMessagesV2UC.Params>,
    private val viewModel: MessageListViewModel
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Values other than Unit throw ClassCastException here.
        val unit = value as Unit
        // The third argument is true only when visibility is Hidden. A visibility change therefore
        // takes effect only on the next signal.
        val params = ObserveMessagesV2UC.Params(
            viewModel.conversationId,
            viewModel.channelId,
            viewModel.systemMessagesVisibilityState.value == SystemMessagesVisibility.Hidden,
            0
        )
        collector.emit(params)
    }
}
