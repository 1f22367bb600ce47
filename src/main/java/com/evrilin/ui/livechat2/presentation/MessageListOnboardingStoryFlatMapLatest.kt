/*
 * Forwards every onboarding story observed for the current page and the anchor's key into the
 * given collector.
 */
package com.evrilin.ui.livechat2.presentation

import com.evrilin.ui.livechat2.domain.MessageListStoryAnchor
import com.evrilin.ui.stories.base.domain.ObserveOnboardingStoryUC
import com.evrilin.ui.stories.previews.domain.bo.OnboardingStoryBo
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/** Switches to the onboarding story of the current page for each new story anchor */
internal class MessageListOnboardingStoryFlatMapLatest(
    private val viewModel: MessageListViewModel2,
) {
    suspend operator fun invoke(
        collector: FlowCollector<OnboardingStoryBo?>,
        anchor: MessageListStoryAnchor,
    ) {
        val pageId = viewModel.pageId
        val params = ObserveOnboardingStoryUC.Params(pageId, anchor.key)

        // emitAll suspends for the whole life of the use case flow, so this call only returns when
        // that flow completes or is cancelled.
        collector.emitAll(viewModel.observeOnboardingStoryUC(params))
    }
}
