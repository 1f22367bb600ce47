/*
 * Relays the onboarding stories observed for the view model's pageId and the given anchor's key
 * into a supplied collector.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import com.evrilin.ui.stories.base.domain.ObserveOnboardingStoryUC
import com.evrilin.ui.stories.previews.domain.bo.OnboardingStoryBo
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class ShowOnboardingStoryFlatMapLatest(private val viewModel: MessageListViewModel) {
    suspend operator fun invoke(collector: FlowCollector<OnboardingStoryBo>, it: MessageListStoryAnchor) {
        // emitAll suspends until the use case's flow completes or the caller is cancelled,
        // forwarding every story in order.
        collector.emitAll(
            viewModel.observeOnboardingStoryUC.invoke(
                ObserveOnboardingStoryUC.Params(viewModel.pageId, it.key),
            ),
        )
    }
}
