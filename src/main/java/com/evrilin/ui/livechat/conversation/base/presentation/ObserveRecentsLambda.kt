/*
 * Re-emits the recents stream for the view model's channelId into the caller's collector, passing
 * the Boolean straight to observeRecents.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class ObserveRecentsLambda(private val viewModel: MessageListViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, params: Boolean) {
        val flow =
            viewModel.recentsRepository.observeRecents(viewModel.channelId, params)
        // Suspends until the recents flow completes, then returns.
        return collector.emitAll(flow)
    }
}
