/*
 * Builds observe parameters on each trigger and ignores the Unit value itself.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import com.evrilin.domain.usecase.observe.ObserveMessagesV2UC
import kotlinx.coroutines.flow.FlowCollector

class MessageListViewModel3SpecialMap4Collector(
    private val collector: FlowCollector<ObserveMessagesV2UC.Params>,
    private val viewModel: MessageListViewModel3,
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        // The view model's fields are read anew on every trigger, so a visibility change shows up
        // in the next params; the flag is true only for Hidden.
        collector.emit(
            ObserveMessagesV2UC.Params(
                viewModel.conversationId,
                viewModel.channelId,
                viewModel.systemMessagesVisibilityState.value == SystemMessagesVisibility.Hidden,
                0,
            )
        )
    }
}
